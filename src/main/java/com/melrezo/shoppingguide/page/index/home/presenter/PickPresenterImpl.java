/*
 * Fills the pick page's list with the home modules and, below them, pick goods loaded page by page
 * through a PageLoader, with the float buttons following the list. loadData requests the modules
 * and page 1 at the same time, so either answer can come first; the modules answer also passes the
 * module count to the scroller. loadGoods asks PageLoader to start each page and reports the total
 * on success. Both requests share one failure handler that resets PageLoader and offers a reload.
 */
package com.melrezo.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.home.RecyclerPageView;
import com.melrezo.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.melrezo.shoppingguide.page.index.home.bean.HomePickGoods;
import com.melrezo.shoppingguide.util.recycler.FloatButtonScroller;
import com.melrezo.shoppingguide.util.recycler.PageLoader;

import java.util.List;

import rx.functions.Action1;

/**
 * The pick page: the home modules, then the pick goods page by page, with the float buttons.
 */
public class PickPresenterImpl implements PickPresenter {

    private final RecyclerPageView view;
    /**
     * Both are set by loadData when the list has no adapter yet. setPage checks for null because
     * it can run before that.
     */
    private RecHomePickAdapter adapter;
    private FloatButtonScroller scroller;
    /**
     * One PageLoader serves all loads, so page numbers and totals carry over between first-page
     * and next-page loads.
     */
    private final PageLoader pages = new PageLoader(10);

    public PickPresenterImpl(RecyclerPageView view) {
        this.view = view;
    }

    /**
     * The page is shown: the float buttons take its list's state.
     */
    @Override
    public void setPage(int position) {
        if (scroller != null) {
            scroller.show();
        }
    }

    /**
     * Loads the modules and page 1; a new view of the page gets a new list first.
     */
    @Override
    public void loadData() {
        // On later calls, such as from the reload button, the attached adapter and scroller are
        // kept and only the data is loaded again.
        if (view.getRecyclerView().getAdapter() == null) {
            adapter = new RecHomePickAdapter(view.getHostActivity());
            // The adapter decides how many grid columns each of its rows spans.
            view.getGridLayoutManager().setSpanSizeLookup(adapter.spanSizes());
            view.getRecyclerView().setAdapter(adapter);
            scroller = new FloatButtonScroller(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                    view.getCurrentNumText(), view.getTotalNumText(), view.getFloatToTopLayout(), new Runnable() {
                @Override
                public void run() {
                    // Each time the scroller runs this, it requests the page after PageLoader's
                    // current one.
                    loadGoods(pages.nextPage());
                }
            });
            scroller.show();
        }
        ApiCall.run(ApiClient.create(ApiClient.HOST).fetchHomeModules(ApiParams.route(view.getHostActivity(), "home/modules")),
                new Action1<ApiResponse<List<HomePageModulesListBean>>>() {
                    @Override
                    public void call(ApiResponse<List<HomePageModulesListBean>> response) {
                        adapter.setModules(response.getData());
                        // Read after setModules, so the count matches the modules just set.
                        scroller.setHeaders(adapter.getModuleCount());
                    }
                }, showError());
        loadGoods(1);
    }

    private void loadGoods(final int next) {
        // When PageLoader refuses to start the page, no request is made.
        if (!pages.start(next)) {
            return;
        }
        ApiCall.run(ApiClient.create(ApiClient.HOST).fetchPickGoods(ApiParams.route(view.getHostActivity(),
                "home/pick-goods", "page", next, "size", pages.getPageSize())),
                new Action1<ApiResponse<HomePickGoods>>() {
                    @Override
                    public void call(ApiResponse<HomePickGoods> response) {
                        if (view.getRecyclerView() == null) {
                            return;
                        }
                        // Reported before the adapter is updated, so PageLoader has the total for
                        // the next page.
                        pages.loaded(next, response.getTotal());
                        adapter.setSaving(response.getData().getSaving());
                        // Page 1 replaces the goods; from page 2 on, next > 1 is true and the
                        // goods are added.
                        adapter.setGoods(response.getData().getList(), next > 1);
                        scroller.setTotal(response.getTotal());
                        view.getSwipeLayout().setRefreshing(false);
                        // A success hides any error layout left by an earlier failure.
                        errorLayout().setVisibility(View.GONE);
                    }
                }, showError());
    }

    private View errorLayout() {
        // The error layout is looked up in the swipe layout's parent, among its siblings.
        return ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
    }

    /**
     * A failure shows the page's error layout, whose button loads again; a failure that comes
     * after the page's view is gone is dropped.
     */
    private Action1<Throwable> showError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Reported before the view check, so PageLoader is reset even when the failure is
                // dropped.
                pages.failed();
                if (view.getRecyclerView() == null) {
                    return;
                }
                view.getSwipeLayout().setRefreshing(false);
                View errorLayout = errorLayout();
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reload runs loadData again, which requests the modules and page 1
                        // and keeps the adapter.
                        loadData();
                    }
                });
            }
        };
    }
}
