/*
 * Shows the home page's pick list in a two-column pull-to-refresh grid, with loading done by a
 * PickPresenter. initView reads the page name argument, sets up the grid, runs the first lazyLoad
 * and only then attaches the refresh listener. The presenter reaches the views through the
 * RecyclerPageView getters, and several of those return controls held by IndexHomeFragment. A pull
 * refresh reloads shared home data, then this list, then calls two methods on the hosting
 * IndexActivity. onVisible and onInvisible bracket page statistics.
 */
package com.melrezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.index.home.presenter.PickPresenter;
import com.melrezo.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.melrezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.melrezo.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.PageStatAgent;

/**
 *
 * 类　说　明：首页-精选
 */
public class HomePickFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener, RecyclerPageView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Read from the page_name argument in initView rather than inflateLayout, and null if that
     * argument is absent. Used only for the page-view record in onVisible.
     */
    private String pageName;
    private GridLayoutManager gridLayoutManager;
    private PickPresenter presenter; // Mvp
    /**
     * Set true by any lazyLoad that passes its guard and never reset in this class; in the shown
     * code it is read only by log lines.
     */
    private boolean isOtherBuyTimerStarted = false;
    /**
     * True after lazyLoad, or after onVisible when an activity is attached, and false after
     * onInvisible. Here it is read only in log lines.
     */
    private boolean isShowTop = false;
    private boolean isDataLoaded = false; // 是否数据加载过

    /**
     * Unlike the category page, only a name is stored; there is no id argument.
     */
    public static HomePickFragment newInstance(String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", categoryName);
        HomePickFragment instance = new HomePickFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;

        // Ends statistics only when a start was recorded and the activity is still attached. The
        // label matches the one passed to StatService.onPageStart in onVisible.
        if (isPageStarted && activity != null) {
            PageStatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        presenter.setPage(1);
        isOtherBuyTimerStarted = true;
        isDataLoaded = true;
        isShowTop = true;
        // A null adapter marks the first load, which calls only loadData, with no cache or page
        // code as on the category page. Otherwise page 1 is overwritten by the first visible
        // item's index, for example 4 when the fifth item is at the top.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.loadData();
        } else {
            presenter.setPage(gridLayoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(
                        getActivity().getApplicationContext(),
                        5));

        // Set before lazyLoad() so its guard passes. The refresh listener is attached only after
        // that first load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the RecyclerPageView the presenter works against.
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The floating controls come from IndexHomeFragment's static getters, not from this fragment's
     * layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexHomeFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexHomeFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getFloatToTopLayout();
    }

    @Override
    public View getCutLine() {
        return IndexHomeFragment.getCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void refreshList() {
        // Refreshes all home data through IndexHomeFragment, not only this list.
        IndexHomeFragment.refreshAllData();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        // With no attached activity, neither isShowTop nor the statistics change.
        if (activity != null) {
            isShowTop = true;
            PageStatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(activity.getApplicationContext(), "首页");
            PageStatUtil.recordPageView(getContext(), pageName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields through the binder after the base teardown. Floating controls
        // from IndexHomeFragment are not touched.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The order is shared home data first, then this list through the presenter, then host
        // calls n and m.
        IndexHomeFragment.refreshTodayData();
        presenter.loadData();

        // The value from getActivity() must be an IndexActivity, or this cast throws ClassCastException.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.n();
        activity.m();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }
}
