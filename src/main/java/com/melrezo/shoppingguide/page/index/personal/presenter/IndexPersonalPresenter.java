/*
 * Declares the personal tab's actions: setup, loading, showing again, menu and tab taps, sharing,
 * and the two update buttons.
 */
package com.melrezo.shoppingguide.page.index.personal.presenter;

/**
 * Presenter of the personal tab.
 */
public interface IndexPersonalPresenter {

    void init();

    void loadData();

    void onVisible();

    void onItemClick(int code);

    void onTabClick(int code);

    void onShareClick();

    void onUpdateOldClick();

    void onUpdateProClick();
}
