package com.melrezo.shoppingguide.util.recycler;

import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * The paging of a list loaded page by page: one further page at a time, none past the total;
 * page 1 (a first load or a reload) may always start.
 */
public class PageLoader {

    /**
     * The request of one page of a goods list.
     */
    public interface Request {
        Observable<ApiResponse<List<NormGoodsBean>>> request(int page, int size);
    }

    private final int pageSize;
    private int page;
    private boolean loading;
    private boolean hasMore;

    public PageLoader(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int nextPage() {
        return page + 1;
    }

    /**
     * Whether page next may be requested now; if so, it is under way until loaded or failed.
     */
    public boolean start(int next) {
        if (next > 1 && (loading || !hasMore)) {
            return false;
        }
        loading = true;
        return true;
    }

    public void loaded(int next, int total) {
        loading = false;
        page = next;
        hasMore = page * pageSize < total;
    }

    public void failed() {
        loading = false;
    }

    /**
     * Loads page next of a goods list when it may start: page 1 replaces the adapter's goods, a
     * later page adds to them, and the total goes to the float buttons. done (may be null) then
     * hears null, or the failure.
     */
    public void load(final int next, Request request, final RecGoodsListAdapter adapter,
                     final FloatButtonScroller scroller, final Action1<Throwable> done) {
        if (!start(next)) {
            return;
        }
        ApiCall.run(request.request(next, pageSize), new Action1<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void call(ApiResponse<List<NormGoodsBean>> response) {
                loaded(next, response.getTotal());
                if (next == 1) {
                    adapter.setData(response.getData());
                } else {
                    adapter.addData(response.getData());
                }
                scroller.setTotal(response.getTotal());
                if (done != null) {
                    done.call(null);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                failed();
                if (done != null) {
                    done.call(throwable);
                }
            }
        });
    }
}
