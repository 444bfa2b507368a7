package com.melrezo.shoppingguide.page.rank.presenter;

/**
 * Presenter of the rank screen.
 */
public interface SnapUpPresenter {

    void init();
}
