package com.melrezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melrezo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.melrezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * View contract for a goods list page. The implementor supplies its activity, search keyword,
 * pull-to-load layout, grid manager, float buttons, error and loading layouts, order-by bar and
 * reload button.
 */
public interface ListPageView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getCutLine();

}
