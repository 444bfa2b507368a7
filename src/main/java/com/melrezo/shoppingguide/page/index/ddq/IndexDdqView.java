/*
 * Declares the views and hosts a DDQ presenter works with: the loading and error layouts with
 * their reload button, the pager and its indicator, the tab background, the host activity used for
 * request parameters, and the fragment manager for the pages.
 */
package com.melrezo.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * What IndexDdqNewFragment hands to its presenter.
 */
public interface IndexDdqView {

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    RelativeLayout getTabBackground();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getLoadingLayout();
}
