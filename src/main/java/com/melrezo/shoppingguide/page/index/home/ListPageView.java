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
 * pull-to-load layout, grid manager, header and footer layouts, order-by bar and reload button.
 */
public interface ListPageView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getTopLayout();

    LinearLayout getTabContainer();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    LinearLayout getHeaderLayout();

    LinearLayout getOrderLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getCutLine();

}
