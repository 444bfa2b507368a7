/*
 * A text-tab strip over a ViewPager. setViewPager rebuilds one TextView per page from the
 * adapter's titles, registers this strip as the pager's listener, and marks the current page.
 * onPageSelected then restyles every tab (selected state, size in sp, color) and smooth-scrolls
 * the chosen tab toward the strip's start, scrollOffset pixels in. setTextSizes and
 * setScrollOffset take effect only at the next onPageSelected, so they are best called before
 * setViewPager.
 */
package com.melrezo.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;

/**
 * A scrolling strip of text tabs over a ViewPager: one tab per page, titled by the pager's
 * adapter; a tapped tab moves the pager, and the selected page's tab is marked and scrolled into
 * view (scrollOffset pixels from the strip's start).
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * Sizes are in sp, with defaults of 15 for the selected tab and 14 for the others.
     */
    private float selectedSize = 15;
    private float normalSize = 14;
    /**
     * In pixels; the default 0 puts the chosen tab's left edge at the strip's left edge.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // A wrap_content width lets the row grow wider than the strip, which is what makes it
        // scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float selectedSize, float normalSize) {
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removed first so that calling setViewPager again with the same pager does not register
        // this strip twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // Clears the tabs of any earlier pager before rebuilding.
        tabs.removeAllViews();
        // Converts 12 dp of side padding to pixels; for example, at density 3 it is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the page already shown, since the listener was added after that page was selected.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Sets the selected state so that any state-list resources on the tab respond.
            tab.setSelected(i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedSize : normalSize);
            tab.setTextColor(getResources().getColor(i == position ? R.color.color_theme : R.color.color_big_title));
        }
        // Skips the scroll when the position has no tab.
        if (position < tabs.getChildCount()) {
            // For example, a tab at left 400 with an offset of 100 scrolls to 300; smoothScrollTo
            // keeps the result within the scrollable range.
            smoothScrollTo(tabs.getChildAt(position).getLeft() - scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
