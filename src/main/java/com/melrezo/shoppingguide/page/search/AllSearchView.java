/*
 * Hands the all-search presenter its host activity and its search bar's views: the box, the top
 * bar with its text, and the search icon.
 */
package com.melrezo.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrezo.shoppingguide.ui.widget.CleanableEditText;

/**
 * What AllSearchFragment hands to its presenter.
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearchAll();
}
