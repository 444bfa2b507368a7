package com.melrezo.shoppingguide.page.index.home.presenter;

/**
 * Presenter of the pick page.
 */
public interface PickPresenter {

    void setPage(int position);

    void loadData();
}
