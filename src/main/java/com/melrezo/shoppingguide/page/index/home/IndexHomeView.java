/*
 * Lists the views and Android objects the home fragment hands out through getters.
 * IndexHomeFragment implements it and passes itself to HotSearchHolder.
 */
package com.melrezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrezo.shoppingguide.ui.widget.DragFloatView;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.MyGridView;
import com.melrezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    MyGridView getGridView();

    TextView getTitleSearchDesc();

    ImageView getFloatContent();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();

    Activity getHostActivity();

    /**
     * IndexHomeFragment returns its child fragment manager here.
     */
    FragmentManager getTabFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTab();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();

}
