/*
 * Stacks tabs in a vertical LinearLayout inside a ScrollView. setTabAdapter rebuilds every tab
 * from a TabProvider and selects the first one, and each tab's click goes to setTabSelected.
 * setTabSelected keeps the checked tab's index in selected, unchecks the previous tab, scrolls to
 * the new one and notifies the listeners. Listeners added after setTabAdapter miss its initial
 * selection of tab 0, and setTabHeight must come before setTabAdapter to take effect.
 */
package com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs made by a TabProvider; one tab is selected at a time, and the
 * listeners hear a selection (or a tap on the selected tab).
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * Hears the tabs' selection.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tabView, int position);

        void onTabReselected(TabItemView tabView, int position);
    }

    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only in setTabAdapter, so a new height applies to tabs built afterwards and not to
     * existing ones.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is checked.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(TabProvider provider) {
        tabs.removeAllViews();
        // Reset before rebuilding so that an old index cannot point into the new tabs or turn the
        // selection of tab 0 into a reselect.
        selected = -1;
        for (int i = 0; i < provider.getCount(); i++) {
            // Copied to a final local so that each click listener keeps its own index.
            final int position = i;
            TabView tab = new TabView(getContext(), provider.getTab(i), provider.getBadge(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (provider.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public TabItemView getTabAt(int position) {
        // getChildAt returns null for an index outside the children, and setTabSelected uses that
        // as its bounds check.
        return (TabItemView) tabs.getChildAt(position);
    }

    /**
     * Selects the tab at position and tells the listeners.
     */
    public void setTabSelected(int position) {
        TabItemView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // Tapping the already selected tab only fires onTabReselected; the checked state and the
        // scroll stay as they are.
        if (position == selected) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        // Skipped on the first selection after a rebuild, when selected is -1.
        if (selected >= 0) {
            getTabAt(selected).setChecked(false);
        }
        selected = position;
        tab.setChecked(true);
        // Scrolls so the new tab's top edge sits at the top of the visible area, as far as the
        // scroll range allows.
        smoothScrollTo(0, tab.getTop());
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }
}
