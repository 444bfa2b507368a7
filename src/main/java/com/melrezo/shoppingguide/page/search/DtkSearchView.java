/*
 * Hands the search page's presenter its host activity and intent, the search bar's views, and the
 * blocks that hold the hot, category and history tags and the related-word list.
 */
package com.melrezo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrezo.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * What DtkSearchFragment hands to its presenter.
 */
public interface DtkSearchView {

    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    /**
     * Each tag flow sits in its block among the linear layouts above, which the presenter hides
     * while the flow has no tags.
     */
    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();
}
