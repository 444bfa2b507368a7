package com.melrezo.shoppingguide.page.favorite.presenter;

/**
 * Presenter of the favourites tab.
 */
public interface CollectPresenter {

    void init();

    /**
     * Loads the favourites: 70002 shows the loading view meanwhile, 70001 does not.
     */
    void loadData(int code);
}
