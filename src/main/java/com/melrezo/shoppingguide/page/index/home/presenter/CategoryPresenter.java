package com.melrezo.shoppingguide.page.index.home.presenter;

/**
 * Presenter of a home category page.
 */
public interface CategoryPresenter {

    void setPage(int position);

    void loadData();

    void loadCache();

    /**
     * Loads page 1: 70002 shows the loading view meanwhile, 70001 (pull to refresh) does not.
     */
    void loadPage(int code);
}
