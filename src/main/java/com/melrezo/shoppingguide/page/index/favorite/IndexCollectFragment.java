/*
 * Shows the user's favorite goods as a tab page and hands all loading and list handling to a
 * CollectPresenter. The presenter reads and updates the views back through this fragment's
 * CollectView getters. inflateLayout creates the root view and a fresh subscription set,
 * onCreateView binds the fields, and initData runs the first load. onVisible, onResume and
 * pull-to-refresh then reload with a different code. When the tab becomes visible, a logged-out
 * user is sent to the login screen at most once per fragment instance, and a page view is
 * recorded.
 */
package com.melrezo.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.favorite.CollectView;
import com.melrezo.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.melrezo.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.melrezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.melrezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.melrezo.shoppingguide.util.session.LoginChecker;
import com.melrezo.shoppingguide.util.session.LogUtil;

/**
 * 描述：首页-收藏
 */
public class IndexCollectFragment extends BaseChildFragment implements
        View.OnClickListener,
        OnRefreshListener,
        CollectView {

    /**
     * Created anew in inflateLayout, so every new view gets a fresh instance.
     */
    protected CompositeSubscription compositeSubscription;

    /**
     * Each CollectView getter below returns its bound field unchanged. So each yields null before
     * ButterKnife.bind in onCreateView and after unbind in onDestroyView, and the presenter may
     * only rely on them while the view exists.
     */
    @Override
    public LinearLayout getLinear_not_login() {
        return linear_not_login;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }
    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    /**
     * getActivity returns null while the fragment is not attached to an activity, and this getter
     * passes that null straight through to the presenter.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * This field is set only by initPresenter. initData, onVisible, onResume and onRefresh all
     * call it without a null check, so initPresenter has to run before any of them.
     */
    private CollectPresenter presenter;

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its CollectView, which ties it to this
        // instance's bound views.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * This flag is never reset, so the login check runs at most once per fragment instance,
     * whatever its result.
     */
    private boolean loginChecked = false;
    /**
     * Opens UserLoginActivity when LoginChecker reports no login. loginChecked is set in both
     * branches, so returning from the login screen still logged out does not open it again.
     */
    private void checkLogin(){
        if (!loginChecked) {
            boolean loginResult = LoginChecker.isLoggedIn(getContext());
            if (!loginResult) {
                // The intent is built on getActivity(), which needs the fragment attached. It is
                // reached only from onVisible, under its isViewCreated guard.
                Intent i = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(i);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super.onDestroyView. From here on, the getters return null until
        // the next onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;//返回

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//标题

    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;//管理收藏按钮
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;//管理收藏按钮-文字

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;//失效信息底部标记
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;//失效宝贝全选容器
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;//失效宝贝全选
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;//失效宝贝的描述
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;//失效宝贝的数量
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;//所有宝贝底部标记
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;//全部宝贝全选容器
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;//全部宝贝全选
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;//全部宝贝的描述
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;//全部宝贝的数量
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;//删除收藏


    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;//数据列表展示RecyclerView
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;//悬浮显示按钮外层容器
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;//悬浮按钮 显示当前商品位置
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;//商品位置-当前
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;//商品位置-总数
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;//回到顶部按钮

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//出错提示图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//出错提示文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载按钮

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//重新加载内容容器

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载弹框
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;//未登录继续操作
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;//前去登录按钮


    /**
     * initData overwrites this value before it sets the title text. onVisible passes whatever
     * value the field holds at that moment to PageStatUtil.
     */
    private String title = "Title";

    /**
     * The argument is stored in a Bundle through setArguments, so the platform keeps it when it
     * recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("tag", param1);
        IndexCollectFragment frag = new IndexCollectFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by super, so the bound fields are only usable after this
        // line. Anything touching them must run later in the lifecycle.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout params, and the fragment framework
        // adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * Lazy-load hook; runs only once the view is prepared
     */
    @Override
    protected void lazyLoad() {
        // Both flags must hold. isPrepared becomes true in initData, and isVisibleToUser is
        // inherited from the base fragment.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initData() {
        // isPrepared is set first so the check in lazyLoad below can pass. The refresh listener
        // is registered before the first load so a pull during that load still reaches onRefresh.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "我的收藏";
        // The heading text is set from the field, so the page-view record in onVisible and the
        // shown title use the same string.
        tvGoodsListTitle.setText(title);
        presenter.init();
        // The first load passes 70002, while every later reload in this class passes 70001.
        presenter.loadData(70002);
        lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // isViewCreated keeps visibility changes that arrive before the views exist from reaching
        // the presenter or the unbound fields.
        if (isViewCreated) {
            // The reload with 70001 is issued on every switch to visible, before checkLogin. It
            // does not wait for the login result.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // A view is counted each time the tab becomes visible, under the current title.
            PageStatUtil.recordPageView(getContext(),title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the same isViewCreated guard as in onVisible, because onResume can arrive before
        // the view is set up.
        if (isViewCreated) {
            // A shown tab reloads on return, from the login screen say, as onVisible does.
            if (isVisibleToUser) {
                presenter.loadData(70001);
            }
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh issues the same reload as onVisible and onResume. This method does not
        // touch the swipe layout itself; the presenter reaches it through getSwipeToLoadLayout.
        presenter.loadData(70001);
    }
}
