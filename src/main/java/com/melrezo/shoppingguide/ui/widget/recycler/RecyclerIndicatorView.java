/*
 * Requires setViewPager before use. It records the pager's current page, adds a page-change
 * listener, and installs an adapter whose count and titles are read live from the pager's adapter.
 * When a page is selected, selected is updated, every title is rebound so the highlight moves, and
 * the list scrolls to that title. A tapped title calls setCurrentItem, which leads back to the
 * same page-selected path.
 */
package com.melrezo.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;

/**
 * A sideways list of a pager's page titles: a tapped title moves the pager, and the pager's page
 * marks its title and brings it into view.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Stays null until setViewPager; the adapter dereferences it on every bind and count.
     */
    private ViewPager viewPager;
    /**
     * Mirrors the pager's current page and decides which title is highlighted.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public int getSelected() {
        return selected;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Read before the adapter is set, so the first bind already highlights the right title.
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Rebinds all titles, so the old title loses its colors and the new one gains
                // them.
                getAdapter().notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView title = new TextView(parent.getContext());
                title.setGravity(Gravity.CENTER);
                // Converts 90 dp to pixels; for example, at density 2 each title is 180 px wide.
                title.setLayoutParams(new LayoutParams((int) (90 * getResources().getDisplayMetrics().density),
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(title) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                TextView title = (TextView) holder.itemView;
                title.setText(viewPager.getAdapter().getPageTitle(position));
                title.setTextColor(getResources().getColor(position == selected ? R.color.color_white : R.color.color_big_title));
                title.setBackgroundColor(getResources().getColor(position == selected ? R.color.color_theme : R.color.color_white));
                // The listener is replaced on each bind, so a recycled holder does not keep an old
                // one.
                title.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position when the click happens, because the holder may since
                        // have been rebound to another position.
                        viewPager.setCurrentItem(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return viewPager.getAdapter().getCount();
            }
        });
        // Jumps without animation so the initial page's title is in view.
        scrollToPosition(selected);
    }
}
