package com.melrezo.shoppingguide.util.recycler;

/**
 * The paging of a list loaded page by page: one further page at a time, none past the total;
 * page 1 (a first load or a reload) may always start.
 */
public class PageLoader {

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
}
