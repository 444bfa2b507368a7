/*
 * Lists what a pull-to-load grid page supplies: a RecyclerView, its grid manager, float buttons
 * and a cut line. refreshList is a command rather than a getter.
 */
package com.melrezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    View getCutLine();

    /**
     * Asks the implementor to reload its list contents.
     */
    void refreshList();

    GridLayoutManager getGridLayoutManager();

}
