/*
 * Runs a child page, recorded in page statistics as 9块9, made of a top navigation list, a tab
 * strip, a view pager, loading and error views and floating buttons. An IndexNineNewPresenter does
 * the loading and fills these views, reaching them and the host through the IndexNineView getters.
 * inflateLayout builds the root and stores the swipe, coordinator and app bar layouts;
 * onCreateView binds the @Bind fields; initView adds the tab strip, ties pull-to-refresh to the
 * app bar offset, looks up the floating buttons and then starts the first load. onDestroyView
 * unbinds and nulls the static views.
 */
package com.melrezo.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.melrezo.shoppingguide.page.index.nine.presenter.NinePresenter;
import com.melrezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;

/**
 * Passes itself to the presenter as IndexNineView and to the swipe layout as OnRefreshListener, so
 * both the presenter and the swipe layout call back into the methods below.
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * Not bound by ButterKnife; initView finds it inside the inflated indicator layout, so
     * getTabLayout returns null before initView runs.
     */
    private CustomTabLayout tabLayout;

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * These view fields are static, so each new instance's inflateLayout and initView overwrite
     * them. Every instance and static getter then sees the views of the most recently set-up
     * fragment, until its onDestroyView clears them.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;

    //    页面加载 状态显示
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Created in initPresenter; onRefresh dereferences it without a guard, so initPresenter must
     * run before any refresh.
     */
    NinePresenter presenter;

    //    悬浮按钮-总按钮
    private static RelativeLayout floatBtn;
    //    悬浮按钮-显示商品当前位置和总数量
    private static LinearLayout floatBtnNum;
    //    悬浮按钮-回到顶部
    private static LinearLayout floatBtnToTop;
    //    悬浮按钮-当前位置
    private static TextView floatBtnNumCurrent;
    //    悬浮按钮-总数量
    private static TextView floatBtnNumTotal;

    //    协调布局
    public static CoordinatorLayout coordinatorLayout;

    public static AppBarLayout appBarLayout;
    /**
     * Last offset from the app bar listener: 0 when fully expanded, negative while collapsed. It
     * is static, so it reflects whichever instance's app bar reported last.
     */
    public static int verticalOffset;

    /**
     * Returns null before initView has run or after onDestroyView.
     */
    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key, without reading event.
     * Example: KEYCODE_MENU gives true, and KEYCODE_BACK gives false.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
//            屏蔽返回键
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return true;
    }

    /**
     * Puts tag in the arguments bundle under the key "tag"; the framework keeps arguments when the
     * fragment is re-created.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. initView sets isPrepared and then calls this method, so
        // whichever comes last, becoming visible or finishing setup, sends the request.
        if (isVisibleToUser && isPrepared) {
            try {
                // A view pager that already has an adapter counts as loaded, so becoming visible
                // again sends no second request.
                if (viewpager.getAdapter() == null) {
                    // 请求数据
                    presenter.requestData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    // 首次可见调用
    @Override
    protected void onVisible() {
        // Opens a PageStatAgent page named by the class name plus a suffix, which onInvisible
        // closes, and records a page view through PageStatUtil.
        super.onVisible();
        // 首次可见
        PageStatAgent.onPageStart(getClass().getSimpleName() + "_九块九");

        // 页面统计
        PageStatUtil.recordPageView(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isPageStarted comes from the base class; onPageEnd is skipped when no page is marked as
        // started.
        if (isPageStarted) {
            PageStatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView so that the root exists for the lookups; afterwards the
        // @Bind fields point into it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    // 以下为接口回调方法
    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child manager, so fragments made through it live inside this fragment rather
        // than directly in the activity.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        // Returns the shared static layout, not one tied to this instance.
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields, so those getters return null afterwards; the static
        // views are cleared too, so that they keep no finished activity.
        ButterKnife.unbind(this);
        // Cleared here because ButterKnife.unbind resets only the @Bind fields, not these static
        // ones.
        swipeToLoadLayout = null;
        floatBtn = null;
        floatBtnNum = floatBtnToTop = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    // 重新加载
    @Override
    public void onRefresh() {
        // Reached only by a pull on swipeToLoadLayout, which the offset listener enables only
        // while the app bar is fully expanded.
        presenter.refresh();
    }

    @Override
    protected void initView() {
        // 引入指示器
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14f, 14f);
        tabLayout.setScrollOffset(5);

        // Refresh starts disabled; the offset listener below turns it on when the app bar reports
        // a non-negative offset.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        // Looked up on rootView instead of bound by ButterKnife, and stored in the statics that
        // the static getters expose.
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 仅在顶部完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;

                // Example: offset 0 with the bar expanded enables refresh; offset -40 after the
                // bar scrolls up disables it.
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // Must be set before lazyLoad, which returns early while isPrepared is false.
        isPrepared = true;
        // 加载数据
        lazyLoad();
    }

    /**
     * Must run before initView. It assigns rootView, swipeToLoadLayout and appBarLayout, which
     * initView dereferences.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
//        根节点布局
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        // Replaces whatever layout an earlier instance stored in this static field.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);

        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }
}
