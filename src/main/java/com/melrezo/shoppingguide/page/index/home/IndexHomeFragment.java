/*
 * Builds the shop home page around a tab strip, a pager of category pages and a drop-down grid for
 * choosing a category. inflateLayout stores many views in static fields, and onCreateView binds
 * the @Bind fields through ButterKnife. initView then adds the tab strip, starts the
 * HotSearchHolder loads and wires the clicks. The presenter is created with this fragment and can
 * read views through the IndexHomeView getters. The drop-down opens and closes only through
 * toggleTodayPop, and popState records which way it last went. Static helpers let other code
 * reload data, jump to a pushed category or close the drop-down on back, so they depend on
 * inflateLayout and initPresenter having run.
 */
package com.melrezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.data.cache.CategoryStore;
import com.melrezo.shoppingguide.model.db.Today_Classify;
import com.melrezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.melrezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melrezo.shoppingguide.ui.widget.DragFloatView;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.MyGridView;
import com.melrezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.melrezo.shoppingguide.util.session.DensityUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;

import java.util.List;

/**
 * Home page fragment with a title bar (search, footprint), a category tab strip over a pager, and
 * a drop-down category grid. Many views sit in static fields so the static helpers (push jump,
 * back key, refresh) can reach them. Those fields always point at the views from the latest
 * inflateLayout call, until onDestroyView clears them.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;

    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;

    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;

    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;

    @Bind(R.id.tab)
    FrameLayout tab;


    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    /**
     * Set in initView from the layout added to tab. It stays null until then, so getCustomTab
     * returns null before initView.
     */
    private CustomTabLayout customTab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;


    /**
     * The static views are set in inflateLayout and stay null until it first runs. Static helpers
     * called before then would meet nulls.
     */
    public static HackyViewPager viewPager;
    /**
     * The drop-down container. toggleTodayPop and handleBackKey test its isShown() to decide
     * whether the drop-down is open.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeploy;
    /**
     * Set true only by pushTodayClassify, when the drop-down layout exists and
     * IndexActivity.fromPush holds. It is cleared again in onDestroyView().
     */
    public static boolean todayPopShown = false;
    private static Animation rotateAnim;// 旋转动画
    private static Animation popAnim;// 弹出岀现动画
    private static Animation popDismissAnim;// 弹出消失动画
    private static TextView tvTodayChoseType;// 切换分类提示
    private static View viewPopClose;// 分类关闭
    /**
     * 1 after toggleTodayPop(true) and 0 after a close that found the layout shown. initView
     * resets it to 0.
     */
    private static int popState;// 分类弹出状态
    private static LinearLayout linearTitleTodayNew;// 标题
    private static View viewCutLine;// 标题分割线
    private static RelativeLayout relativeFloatBtn;// 首页悬浮按钮
    private static LinearLayout linearFloatBtnNum;// 首页悬浮按钮数量布局
    private static TextView tvFloatBtnNumCurrent;// 首页悬浮按钮数量 - 当前
    private static TextView tvFloatBtnNumTotal;// 首页悬浮按钮数量 - 全部
    /**
     * Static and set in initPresenter, so refreshTodayData, refreshAllData and initView need
     * initPresenter to have run first. A newer fragment instance replaces it for every static
     * caller; onDestroy clears it.
     */
    private static HotSearchHolder presenter;
    /**
     * 回到顶部
     */
    private static LinearLayout linearFloatToTop;

    /**
     * 获取分割线
     */
    public static View getCutLine() {
        return viewCutLine;
    }

    /**
     * 获取悬浮按钮布局
     */
    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    /**
     * 获取悬浮按钮数量布局
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    /**
     * 获取悬浮按钮数量 - 当前
     */
    public static TextView getCurrentNumText() {
        return tvFloatBtnNumCurrent;
    }

    /**
     * 获取悬浮按钮数量 - 全部
     */
    public static TextView getTotalNumText() {
        return tvFloatBtnNumTotal;
    }

    /**
     * 回到顶部布局
     */
    public static LinearLayout getFloatToTopLayout() {
        return linearFloatToTop;
    }

    /**
     * Reloads only the goods through the static presenter, which must be set by initPresenter.
     */
    public static void refreshTodayData() {
        presenter.loadTodayGoods();
    }

    /**
     * Runs the same four presenter loads, in the same order, as initView.
     */
    public static void refreshAllData() {

        presenter.loadTabs();
        presenter.loadTodayGoods();
        presenter.loadSearchKeyword();
        presenter.loadFloatAd();
    }

    /**
     * 分类部署下拉选择 PUSH
     */

    public static void pushTodayClassify() {
        // The flag is recomputed on each call. The jump runs only when the drop-down layout exists
        // and IndexActivity.fromPush is set.
        todayPopShown = false;
        if (layoutTodayPop != null && IndexActivity.fromPush) {
            todayPopShown = true;
        }
        if (todayPopShown) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = HotSearchHolder.todayClassifyList;
            int currentPage = 0;
            // The loop keeps the last index whose cid matches the pushed cid. For example, cids 5,
            // 9 and 12 with a pushed cid of "9" give page 1. No match, or an empty or null list,
            // leaves page 0.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
                String cidStr = CategoryStore.getPushCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // Prefixing with "" turns the cid into a string, so it can be compared with
                    // the string from CategoryStore.getPushCid().
                    if (("" + todayClassifyList.get(i).getCid()).equals(cidStr)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Clearing fromPush stops a later call from jumping again unless a new push sets it.
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 点击选中对应页面
     */
    private void selectPage(int currentPage) {
        // The drop-down closes before the pager smooth-scrolls to the chosen page.
        toggleTodayPop(false);
        viewPager.setCurrentItem(currentPage, true);
    }

    /**
     * 监听back键，用于关闭分类弹出
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns true to consume the back key when it closes an open drop-down, and false when
        // the drop-down is hidden. Any other key code also returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 分类弹出项点击事件
     */
    private void bindPopItemClick() {
        // This runs each time the drop-down opens from popState 0, so the grid reloads and its
        // listener is attached again. The tapped grid position is used directly as the pager
        // index, so the grid and the pager must list categories in the same order.
        presenter.loadClassifyGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索点击事件
     */
    private void onSearchClicked() {
        // The click is logged first, and the drop-down is closed before the presenter handles the
        // search.
        PageStatAgent.onClickEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.toSearch();
    }

    /**
     * 足迹点击事件
     */
    private void onFootClicked() {
        PageStatAgent.onClickEvent(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);// 关闭分类选择
        // Opens BrowseGoodsActivity from the host activity, after closing the category drop-down.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        hostActivity.startActivity(intent);
    }

    /**
     * 此方法用于生成Fragment实例。
     */
    public static IndexHomeFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("tag", param);

        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换分类弹出
     *
     * @param show true - 显示， false - 隐藏
     */
    private static void toggleTodayPop(boolean show) {
        // Opening spins the arrow, shows the layout, animates the grid in, shows the hint and
        // hides the home float button. In the click path, rotateAnim has just been loaded before
        // this call, so reset() has an object to act on.
        if (show) {
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(hostActivity,
                    R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);

            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnim);

            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;

            relativeFloatBtn.setVisibility(View.GONE);

        } else {
            // Closing does nothing unless the layout is shown, so repeated close calls leave
            // popState and the views as they are.
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                popAnim = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popAnim);

                popDismissAnim = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.anim_pop_layout_dismiss);
                // The layout becomes GONE only when the grid's dismiss animation ends, so the grid
                // stays visible while it animates out. The hint is hidden as that animation
                // starts.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override

                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }
                });
                // popState drops to 0 at once, before the dismiss animation finishes.
                popState = 0;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
    }

    /**
     * 初始化Presenter
     */

    @Override
    public void initPresenter() {
        // The presenter is static, so a newer fragment's call replaces it for every static helper.
        presenter = new HotSearchHolder(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Matches the onPageEnd in onInvisible, which is only reported while isPageStarted holds.
        PageStatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatUtil.recordPageView(getContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // isPageStarted comes from the base class and guards onPageEnd, so no end is reported
        // without a matching start.
        if (isPageStarted) {
            PageStatAgent.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        // Returns the static grid from the latest inflateLayout, not a @Bind field.
        return gridTodayDeploy;
    }

    /**
     * 重写 onCreateView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled here from the base class's view. ButterKnife.unbind in onDestroyView()
        // clears them again.
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 插页详情悬浮广告
     */

    @Override
    public ImageView getFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // Inflating with tab as the parent gives the child tab's layout params, and attachToRoot
        // false leaves the adding to addView.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));

        // The custom tab is looked up inside tab, so the line above must have added the layout
        // first.
        customTab = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTab.setTextSizes(14f, 14f);
        // The scroll offset is 28 passed through DensityUtil.dip2px, then negated.
        int leftPadding = DensityUtil.dip2px(28.0);
        customTab.setScrollOffset(-leftPadding);

        // These need the presenter from initPresenter and run before any click listener below is
        // set.
        presenter.loadTabs();
        presenter.loadTodayGoods();
        presenter.loadSearchKeyword();
        presenter.loadFloatAd();

        // 标题 - 按关键字搜索
        linearTitleSearchBac.setOnClickListener(this);
        // 标题 - 足迹
        linearTitleFoot.setOnClickListener(this);

        // Starting at 0 makes the first tap on the deploy button open the drop-down.
        popState = 0;//分类弹出状态

        // 分类关闭
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toggleTodayPop(false);
            }
        });
        // 分类关闭 -layout
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        //分类下拉按钮
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotate animation is loaded before branching, so toggleTodayPop always has a
                // loaded rotateAnim to reset.
                rotateAnim = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                if (popState == 0) {
                    // 点击分类项
                    bindPopItemClick();
                    toggleTodayPop(true);
                } else if (popState == 1) {// 分类隐藏
                    toggleTodayPop(false);
                    // After closing, the pager is made non-focusable.
                    viewPager.setFocusable(false);
                }
            }
        });

        // Only the third callback does anything: it recolors tv_tab_pick, using
        // color_goods_detail_name_lab while the pager is idle and color_big_title otherwise.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and shows the first page.
                customTab.scrollTo(0, 0);
                selectPage(0);
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView belongs to the base class. The static fields below are read from this inflated
        // tree.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        // 标题 - 今日新品
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        // 标题下分割线
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
        // 标题分类按钮
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        // 首页悬浮按钮
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public FragmentManager getTabFragmentManager() {
        // The pages are nested in this fragment, so their fragments use the child manager.
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // With the pushed cid reset to "-1", a later pushTodayClassify matches no category unless
        // one has cid -1, so it stays on page 0.
        CategoryStore.setPushCid("-1");
        todayPopShown = false;
        // The static views go with this view, so that they keep no finished activity.
        viewPager = null;
        // A chained null assignment works across these types because null can be assigned to any
        // reference type.
        layoutTodayPop = linearTitleTodayNew = linearFloatBtnNum = linearFloatToTop = null;
        imgTodayDeploy = null;
        gridTodayDeploy = null;
        tvTodayChoseType = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewPopClose = viewCutLine = null;
        relativeFloatBtn = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is cleared at onDestroy, not onDestroyView, so it outlives the static
        // views cleared above.
        presenter = null;
    }

    @Override
    public CustomTabLayout getCustomTab() {
        return customTab;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. initView registers this listener only on the search and footprint
        // layouts.
        switch (view.getId()) {
            case R.id.linear_title_search_bac:// 搜索
                onSearchClicked();
                break;
            case R.id.linear_title_foot:// 足迹
                onFootClicked();
                break;
            default:
                break;
        }
    }

    /**
     * 可见状态监听
     */
    private VisibilityListener visibilityListener;

    /**
     * onVisible calls it with true and onInvisible calls it with false, only while
     * visibilityListener is set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean show);
    }

}
