package com.melrezo.shoppingguide.page.rank.presenter;

/**
 * Presenter of a rank list page.
 */
public interface SnapUpListPresenter {

    void init();

    /**
     * Loads the list: 70004 shows the loading view meanwhile, 70001 (refresh) does not.
     */
    void loadData(int code);

    void updatePosition(int position);
}
