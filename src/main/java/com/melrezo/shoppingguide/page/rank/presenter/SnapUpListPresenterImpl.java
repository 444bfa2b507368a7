/*
 * Drives one rank list page: init builds the goods adapter and the float-button scroller on the
 * view's recycler view, and loadData starts from page 1 while the scroller's callback asks
 * PageLoader for each next page. Every load goes through loadGoods, which builds the rank/list
 * request for the view's category id and hands PageLoader one callback that settles the loading,
 * refresh, error and empty views. init must run before loadData, since loadGoods hands over the
 * adapter and scroller that init creates.
 */
package com.melrezo.shoppingguide.page.rank.presenter;

import android.view.View;

import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.page.rank.SnapUpListView;
import com.melrezo.shoppingguide.util.recycler.FloatButtonScroller;
import com.melrezo.shoppingguide.util.recycler.PageLoader;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * A rank list page: the goods of its category id as the server ranks them, page by page, with
 * the rank screen's float buttons; an empty list shows the empty view, a failure the error view.
 * An answer that comes after the page's view is gone is dropped.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    private RecGoodsListAdapter adapter;
    private FloatButtonScroller scroller;
    /**
     * Keeps the list's paging across loads; it is built with 10, and the page and size it passes
     * to request go into the rank/list query.
     */
    private final PageLoader pages = new PageLoader(10);

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new RecGoodsListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        scroller = new FloatButtonScroller(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnCurrentNum(), view.getFloatBtnTotalNum(), view.getFloatBtnToTopLayout(), new Runnable() {
            @Override
            public void run() {
                // Called by the scroller when it wants more goods; PageLoader's nextPage picks
                // which page to ask for.
                loadGoods(pages.nextPage());
            }
        });
        scroller.show();
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload after an error shows the loading view, as a first load does.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // The error view is hidden first so a retry does not leave it over the list.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(code == 70004 ? View.VISIBLE : View.GONE);
        // Whatever the code, page 1 is asked for; only the loading view differs between the two
        // codes.
        loadGoods(1);
    }

    private void loadGoods(int next) {
        pages.load(next, new PageLoader.Request() {
            @Override
            public Observable<ApiResponse<List<NormGoodsBean>>> request(int page, int size) {
                return ApiClient.create(ApiClient.HOST).fetchRankList(ApiParams.route(view.getHostActivity(), "rank/list",
                        "cid", view.getCid(), "page", page, "size", size));
            }
        }, adapter, scroller, new Action1<Throwable>() {
            @Override
            public void call(Throwable failure) {
                // A null recycler view means the page's views are gone, so nothing is touched.
                if (view.getRecyclerView() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // A null failure is a finished load: the empty view then shows only while the
                // adapter holds no goods, e.g. 0 items after page 1 shows it and any items hide
                // it.
                if (failure != null) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                } else {
                    view.getEmptyBaseLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * The page is shown: the float buttons take its list's state.
     */
    @Override
    public void updatePosition(int position) {
        // Null until init has run; the position itself is not used.
        if (scroller != null) {
            scroller.show();
        }
    }
}
