/*
 * Gives the 9.9 tab's presenter its host activity, its fragment manager and its views: the
 * navigation row, the tab strip, the pager, the pull-to-refresh layout, the loading view, and the
 * error view with its reload button.
 */
package com.melrezo.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melrezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What IndexNineNewFragment hands to its presenter.
 */
public interface IndexNineView {

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    /**
     * The presenter sets this button's listener again on each failure.
     */
    Button getErrorReloadButton();

    LinearLayout getErrorReloadLayout();
}
