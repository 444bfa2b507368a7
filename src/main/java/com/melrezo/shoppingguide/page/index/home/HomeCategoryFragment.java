/*
 * Shows the goods of one category in a two-column pull-to-refresh grid and leaves loading to a
 * CategoryPresenter. newInstance stores the id and name as arguments, and inflateLayout reads them
 * back. ButterKnife fills the view fields after the base onCreateView, and initView, which needs
 * those views, sets up the grid and calls lazyLoad. The presenter reaches the views through the
 * ListPageView getters and gets the category id from getKeyword. It is driven by lazyLoad for the
 * first load and by onRefresh on pull, while onVisible and onInvisible bracket page statistics
 * under the category name.
 */
package com.melrezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.melrezo.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.melrezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.melrezo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.melrezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.melrezo.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.PageStatAgent;

/**
 * Home list page for one category. It hands its own views to the presenter through ListPageView,
 * and the shared floating controls come from IndexHomeFragment.
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, ListPageView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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

    /**
     * Null until initView runs; the else branch of lazyLoad and getGridLayoutManager depend on it
     * being set.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Created in initPresenter; lazyLoad and onRefresh call it without a null check, so it must
     * exist before either runs.
     */
    private CategoryPresenter presenter; // Mvp
    /**
     * Empty by default and replaced in inflateLayout only by a non-empty argument; the presenter
     * receives it through getKeyword.
     */
    private String categoryId = "";
    /**
     * Serves as the statistics page label in onVisible and onInvisible and as the name in the
     * page-view record.
     */
    private String categoryName = "";

    /**
     * Both values are stored as strings, so an id of 12 becomes "12". A null name becomes the text
     * "null", which is not empty, so inflateLayout keeps it.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", "" + categoryId);
        bundle.putString("category_name", "" + categoryName);
        HomeCategoryFragment instance = new HomeCategoryFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isPageStarted is inherited and not set in this class, so the end calls are skipped
        // unless a start was recorded. They pass the same categoryName as onVisible, so the start
        // and end calls match.
        if (isPageStarted) {
            PageStatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Returns early unless the inherited flags show the page is both visible and set up, so
        // any call before initView does nothing.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.setPage(1);
        // A null adapter is taken as nothing loaded yet, so data, cache and page code 70002 are
        // requested. Otherwise the page 1 set above is replaced by the first visible item's index:
        // with item 6 at the top, setPage receives 6.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.loadData();
            presenter.loadCache();
            presenter.loadPage(70002);
        } else {
            presenter.setPage(gridLayoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The presenter receives this same two-column manager through getGridLayoutManager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10005,
                5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Must be set before lazyLoad(), or its guard returns and the first visible load never
        // happens.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the ListPageView, so the presenter can reach the views through
        // the getters below.
        presenter = new CategoryPresenterImpl(this);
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
    public String getKeyword() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * The floating-control getters below all read from IndexHomeFragment, not from this fragment's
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns. The fields are null before
        // this, and onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getFloatToTopLayout();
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLine() {
        return IndexHomeFragment.getCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts both statistics trackers. The StatService call uses categoryName, which matches
        // its onPageEnd in onInvisible.
        PageStatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(activity.getApplicationContext(), categoryName);
        PageStatUtil.recordPageView(getContext(), categoryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is dereferenced without a check, which works for instances made by
        // newInstance. Empty or absent values leave the empty defaults in place.
        String category_id = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(category_id)) categoryId = category_id;
        String category_name = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(category_name)) categoryName = category_name;
        LogUtil.log("IndexTodayCategoryFragment_inflateLayout--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_inflateLayout--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind after the base teardown, nulling every view field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull refresh asks for page code 70001, unlike the 70002 used by the first load in
        // lazyLoad.
        presenter.loadPage(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
