/*
 * Shows the personal tab of the index page: user block, saved-money figure, order and cart
 * shortcuts, service rows, and two version/update areas. The fragment owns only the views; an
 * IndexPersonalPresenter built in initPresenter fills them through the IndexPersonalView getters
 * and handles almost every click. initView wires the listeners, starts the presenter, hooks the
 * scroll listener, then marks the page prepared and tries lazyLoad. Visibility changes drive
 * presenter.onVisible, paired page-statistics calls and a one-time login check that can open the
 * login screen.
 */
package com.melrezo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.melrezo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.melrezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.melrezo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.melrezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melrezo.shoppingguide.ui.widget.NotifyingScrollView;
import com.melrezo.shoppingguide.util.ScrollTitleHelper;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.melrezo.shoppingguide.util.session.LoginChecker;
import com.xckj.stat.sdk.agent.PageStatAgent;

/**
 * 首页 - 个人主页
 */

public class IndexPersonalFragment extends BaseChildFragment implements View
        .OnClickListener, IndexPersonalView {

    /**
     * Set in initPresenter. It must exist before initView and onVisible run, since both call it
     * without a null check.
     */
    private IndexPersonalPresenter presenter;

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;//标题背景布局
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;//进入设置界面按钮布局
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;// 自定义的ScrollView布局
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;// 头像 - ImageView
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;// 登录 / 注册 按钮 - TextView
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;// 用户名 - TextView
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;// 累计节省金额部分 - 基本布局
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;// 累计节省金额 - 金额 - TextView

    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;// 我的订单 按钮布局
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;// 进入购物车 按钮 布局

    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;// 我的收藏 按钮 布局
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;// 我的足迹 按钮 布局
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;// 意见反馈 按钮 布局
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;// 联系客服 按钮 布局
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;// 使用帮助 按钮 布局
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;// 分享App 按钮 布局

    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;// 检查更新 / 当前版本号 按钮 布局
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;// 版本号布局
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;// 当前版本号提示 - TextView
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;// 当前版本号数值 - TextView
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;// 版本通知 - TextView
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;// 检查更新 / 最新版本号 按钮 布局
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;// 版本号布局
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;// 最新版本号提示 - TextView
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;// 最新版本号数值 - TextView
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;// 版本通知 - TextView
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;// 检查更新 / 下载进度 按钮 布局
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;// 下载状态 - TextView

    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;// 关于我们 按钮 布局

    /**
     * Once set, this flag is never cleared, so the login redirect fires at most once per fragment
     * instance.
     */
    private boolean loginChecked = false;//是否已检查过登录

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the root view. Binding it here fills the @Bind fields, and
        // ButterKnife.unbind in onDestroyView clears them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);//初始化框架
        return view;
    }

    // 判断是否登录，若未登录则跳转至登录界面
    private void checkLogin() {
        // Both branches set loginChecked. Example: the tab first becomes visible while logged out,
        // so the login screen opens and the flag turns true. If the user leaves it without logging
        // in, later visits do not redirect again.
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                // 没有登录跳转到登录界面
                Intent intent = new Intent(getActivity(), UserLoginActivity
                        .class);
                // getActivity() is dereferenced directly here, so this must only run while the
                // fragment is attached.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    // 跳转至设置界面
    private void toSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }
    /**
     * The result depends only on keyCode: true for every key except back. The event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The argument is stored under the key "tag" in the fragment's arguments Bundle.
     */
    public static IndexPersonalFragment newInstance(String arg) {
        Bundle args = new Bundle();
        args.putString("tag", arg);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarding on isViewCreated keeps the presenter from touching views before they are bound.
        if (isViewCreated){
            // A shown tab redraws its user block on return, from the login screen say.
            if (isVisibleToUser) {
                presenter.onVisible();
            }
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Data loads only when the page is both visible and prepared; initView sets isPrepared
        // just before calling this. Any exception from loadData is caught and logged, so a failing
        // load leaves the page unfilled rather than crashing the host.
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();//加载数据
                isVisibleToUser = true;
            } catch (Exception error) {
                LogUtil.error("IndexFragments-error-->" + error.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Every step here needs bound views or a live presenter, hence the isViewCreated guard.
        if (isViewCreated) {
            // The presenter refreshes the user block first. Then both statistics services get a
            // page start before the login check, so a visit that redirects to login is still
            // counted.
            presenter.onVisible();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 百度数据统计
            StatService.onPageStart(getActivity(), "我的页面");
            // 页面统计
            PageStatAgent.onPageStart(this.getClass().getSimpleName() + "_" + "我的页面");
            checkLogin();
            // 页面统计
            PageStatUtil.recordPageView(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Each page end here pairs with the page start in onVisible. The try block keeps a
        // statistics failure from breaking the tab switch; the error is only logged at debug
        // level.
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            // 百度数据统计
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                // 页面统计
                PageStatAgent.onPageEnd();
            } catch (Exception error) {
                LogUtil.debug("IndexPersonalFragment-->" + error.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // getActivity() returns null while the fragment is detached, so callers through
        // IndexPersonalView must allow for that.
        return getActivity();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // Passing false keeps the inflated view out of container; the framework attaches the
        // returned root itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new,
                container, false);
    }

    @Override
    protected void initView() {
        // Twelve rows get this fragment as their listener. The title bar, scroll view, text views
        // and download row get no click handling here.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // presenter.init runs after the listeners are set and before lazyLoad, so the first load
        // sees an initialised presenter. isPrepared must be set before lazyLoad, or that call
        // would skip loading.
        presenter.init();
        setupScrollListener();//设置滑动监听

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs after super.onDestroyView and nulls every bound field. Presenter work that
        // finishes later and reaches a view through the getters gets null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Settings is the only row handled here. Every other row passes a fixed numeric code to
        // the presenter: 20005–20010 for list rows via onItemClick, with about-us taking 20009,
        // and 30001/30002 via onTabClick for cart and orders. Any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:// 设置
                toSettings();
                break;
            case R.id.linear_personal_favorite:// 我的收藏
                presenter.onItemClick(20005);
                break;
            case R.id.linear_personal_foot:// 我的足迹
                presenter.onItemClick(20006);
                break;
            case R.id.linear_personal_suggestion:// 意见反馈
                presenter.onItemClick(20007);
                break;
            case R.id.linear_personal_service:// 联系客服
                presenter.onItemClick(20008);
                break;
            case R.id.linear_personal_help:// 使用帮助
                presenter.onItemClick(20010);
                break;
            case R.id.linear_personal_share:// 分享App
                presenter.onShareClick();
                break;
            // The two update rows call different presenter methods, one for the current-version
            // area and one for the latest-version area.
            case R.id.linear_personal_update_old:// 检查更新
                presenter.onUpdateOldClick();
                break;
            case R.id.linear_personal_update_pro:// 检查更新
                presenter.onUpdateProClick();
                break;
            case R.id.linear_personal_about_us:// 关于我们
                presenter.onItemClick(20009);
                break;
            case R.id.linear_to_my_order:// 进入我的订单按钮
                presenter.onTabClick(30002);
                break;
            case R.id.linear_to_my_car:// 进入我的购物车按钮
                presenter.onTabClick(30001);
                break;
        }
    }

    /**
     * The getters hand the presenter the bound views directly. Each returns null before binding
     * and after onDestroyView.
     */
    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseView() {
        return linear_personal_save_money_base;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldView() {
        return linearPersonalUpdateOld;
    }

    @Override
    public LinearLayout getSharePersonalView() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getUpdateProView() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayoutView() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    /**
     * 以下方法为新版本区域显示更新方法
     */
    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    /**
     * This returns the container bound to linear_download_status; the text inside it comes from
     * getDownloadStatusTextView.
     */
    @Override
    public LinearLayout getDownloadStatusProView() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusTextView() {
        return tv_personal_app_update_download_status;
    }

    /**
     * This must run after binding, since it dereferences scrollPersonal.
     */
    private void setupScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView
                .OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int
                    oldl, int oldt) {
                // 根据滑动位置更新标题背景
                ScrollTitleHelper.updateTitleBackground(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }
}
