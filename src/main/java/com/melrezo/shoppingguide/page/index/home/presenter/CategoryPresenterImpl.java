/*
 * Shows one category's goods in a list that grows page by page through a single PageLoader, with
 * the float buttons following the list. loadData must run first: it creates the adapter and
 * FloatButtonScroller that loadCache, setPage and every load use, and it wires the order-by bar
 * and the reload button to restart at page 1. Each load hands PageLoader a request built from the
 * view's current keyword and order, together with the adapter, the scroller and a callback that
 * ends the loading and refresh indicators.
 */
package com.melrezo.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.home.ListPageView;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.melrezo.shoppingguide.util.recycler.FloatButtonScroller;
import com.melrezo.shoppingguide.util.recycler.PageLoader;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * A home category page: the goods of its category id (getKeyword), in the order of its order-by
 * bar, page by page, with the float buttons; an answer that comes after the page's view is gone
 * is dropped.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final ListPageView view;
    /**
     * Both stay null until loadData runs.
     */
    private RecGoodsListAdapter adapter;
    private FloatButtonScroller scroller;
    /**
     * The first-page loads and the scroller's next-page loads share this one PageLoader, so page
     * numbers continue from the last load.
     */
    private final PageLoader pages = new PageLoader(10);

    public CategoryPresenterImpl(ListPageView view) {
        this.view = view;
    }

    /**
     * The page is shown: the float buttons take its list's state.
     */
    @Override
    public void setPage(int position) {
        // setPage can come before loadData, while the scroller is still null.
        if (scroller != null) {
            scroller.show();
        }
    }

    @Override
    public void loadData() {
        adapter = new RecGoodsListAdapter();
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
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                // The listener's order argument is not used; the request reads the new order back
                // from the order-by view.
                loadPage(70002);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(70002);
            }
        });
    }

    @Override
    public void loadCache() {
        // getTodayGoods returns an empty list, never null, when the category has no today goods,
        // and an empty list leaves the adapter as it is.
        List<NormGoodsBean> cached = HotSearchHolder.getTodayGoods(view.getKeyword());
        if (!cached.isEmpty()) {
            adapter.setData(cached);
        }
    }

    @Override
    public void loadPage(int code) {
        // Hidden first so an earlier error does not stay over the new results.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        if (code == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        loadGoods(1);
    }

    private void loadGoods(int next) {
        pages.load(next, new PageLoader.Request() {
            @Override
            public Observable<ApiResponse<List<NormGoodsBean>>> request(int page, int size) {
                // page and size come from PageLoader. Keyword and sort are read when each request
                // is built, so an order change applies to every page after it.
                return ApiClient.create(ApiClient.HOST).fetchGoodsList(ApiParams.route(view.getHostActivity(), "goods/list",
                        "cid", view.getKeyword(), "sort", view.getOrderByView().getOrder(), "page", page, "size", size));
            }
        }, adapter, scroller, new Action1<Throwable>() {
            @Override
            public void call(Throwable failure) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // A null failure shows no error layout; then only the indicators are stopped.
                if (failure != null) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
