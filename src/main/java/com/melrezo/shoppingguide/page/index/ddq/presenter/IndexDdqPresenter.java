package com.melrezo.shoppingguide.page.index.ddq.presenter;

/**
 * Presenter of the DDQ tab.
 */
public interface IndexDdqPresenter {

    void loadData();
}
