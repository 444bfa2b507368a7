/*
 * Shows one tab of the ranking list, for the category id passed to newInstance, and lets a
 * SnapUpListPresenterImpl fill it. The layout is inflated in inflateLayout and its views are bound
 * in onCreateView. initView then sets up the recycler and marks the fragment prepared. lazyLoad
 * starts the first load only when the fragment is both visible and prepared. On later calls it
 * reports the first visible row to the presenter instead. The presenter reaches the views through
 * the SnapUpListView getters; the floating button getters hand back static views owned by the
 * hosting SnapUpNewActivity.
 */
package com.melrezo.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.melrezo.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.melrezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.melrezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.melrezo.shoppingguide.util.recycler.SpaceItemDecoration;
import com.melrezo.shoppingguide.util.session.LogUtil;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, SnapUpListView, OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Static, so every instance of this fragment shares it. It is 1 after onResume and 0
     * after onPause, and the last call from any tab wins.
     */
    public static int sVisibleFlag = 0; // 1 显示 ，0 掩藏
    /**
     * Created in initView; null before that, and lazyLoad only reads it after isPrepared has been
     * set.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set by initPresenter; lazyLoad and onRefresh call it without a null check, so initPresenter
     * has to run before either of them.
     */
    private SnapUpListPresenter presenter;
    /**
     * Stays -1 until inflateLayout copies the "cid" argument into it.
     */
    private int categoryId = -1;
    private int pageIndex = 0;
    

    /**
     * 在Activity和Fragment之间传递参数
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the view out of the container for now; the container adds the
        // returned root view later.
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // Get cid
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        sVisibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        sVisibleFlag = 0;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //PV统计
        if (isPrepared) {
            PageStatUtil.recordPageView(getContext(), "榜单");
            LogUtil.debug("SnapUpListFragment_onVisible---->" + categoryId);
        } else {
            PageStatUtil.recordPageView(getContext(), "榜单");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (isPrepared) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Loads only once the fragment is visible and initView has marked the view ready.
        // Whichever happens last starts the load.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // Position is set to 1 first, and on a repeat visit it is then overwritten with the actual
        // first visible row.
        presenter.updatePosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // With no activity nothing is loaded. The adapter stays null, so the next call
            // tries again.
            if (activity != null) {
                presenter.init();
                presenter.loadData(70004);
            }
        } else {
            // layoutManager is non-null here, because isPrepared is only set in initView after the
            // manager is created.
            presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Uses activity rather than getActivity(); the same field gates the first load in
        // lazyLoad.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 装饰
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(
                        getActivity().getApplicationContext(), 10014, 5));
        // isPrepared must be set after the layout manager exists and before lazyLoad, or the first
        // load would be skipped until the next visibility change.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // With refresh switched off, the pull gesture never fires, so onRefresh runs only if
        // refresh is enabled again.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return categoryId;
    }

    @Override
    public void onRefresh() {
        // Reloads with a different request code from the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Returns null before any SnapUpNewActivity has run onCreate, and after the instance that
        // set these views has been destroyed; the same holds for the other floating button
        // getters.
        return SnapUpNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return SnapUpNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnCurrentNum() {
        return SnapUpNewActivity.getFloatBtnCurrentNum();
    }
    
    @Override
    public TextView getFloatBtnTotalNum() {
        return SnapUpNewActivity.getFloatBtnTotalNum();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return SnapUpNewActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until ButterKnife.bind runs on the view that super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the bound fields are nulled last.
        ButterKnife.unbind(this);
    }

}
