/*
 * Exposes to the list presenter what it works on in a ranking tab: the host activity and category
 * id; the recycler with its layout manager and swipe layout; the empty, loading and error-reload
 * views; and the floating button views that the hosting activity shares.
 */
package com.melrezo.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melrezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getCid();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnCurrentNum();

    TextView getFloatBtnTotalNum();

    LinearLayout getFloatBtnToTopLayout();
    
    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
