package com.melrezo.shoppingguide.page.index.nine.presenter;

/**
 * Presenter of the 9.9 tab.
 */
public interface NinePresenter {

    /**
     * Loads the navigation row and the categories: 70002 shows the loading view meanwhile.
     */
    void requestData(int code);

    /**
     * Loads again for pull to refresh, which stops when the answer has come.
     */
    void refresh();
}
