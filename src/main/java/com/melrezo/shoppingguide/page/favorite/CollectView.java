/*
 * Gives the favourites presenter the tab's widgets, which it shows, hides, fills and wires. These
 * are the signed-out, loading and error panels, the goods grid with its pull-to-refresh layout,
 * the all and expired counts and check boxes, and the manage and delete controls.
 */
package com.melrezo.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What IndexCollectFragment hands to its presenter.
 */
public interface CollectView {

    LinearLayout getLinear_not_login();

    TextView getTvLoadingMessage();

    LinearLayout getLinearAllCbx();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectManage();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearCollectDelete();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllBracket2();

    CheckBox getCheckboxCollectAll();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearLoading();

    /**
     * The presenter uses this as the Context for the login check, the request parameters, the grid
     * layout and starting the login screen.
     */
    Activity getHostActivity();
}
