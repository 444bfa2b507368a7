package com.melrezo.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Drives a list's float buttons: once the list has left its top they show, with the position
 * (current/total) while it scrolls and "back to top" while it rests; back to top scrolls up.
 * At the end of the list it asks for more, when a loadMore is given.
 */
public class FloatButtonScroller extends RecyclerView.OnScrollListener {

    private final View floatButton;
    private final View numLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final View toTopLayout;
    private final Runnable loadMore;
    private int total;

    public FloatButtonScroller(RecyclerView list, View floatButton, View numLayout, TextView currentText,
                               TextView totalText, View toTopLayout, Runnable loadMore) {
        this.floatButton = floatButton;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        this.loadMore = loadMore;
        list.addOnScrollListener(this);
    }

    public void setTotal(int total) {
        this.total = total;
        totalText.setText(String.valueOf(total));
    }

    /**
     * Shows position (0 based) as the current one.
     */
    public void setPosition(int position) {
        currentText.setText(String.valueOf(position + 1));
    }

    /**
     * The list that scrolled last owns the float buttons, which several pages may share.
     */
    @Override
    public void onScrolled(final RecyclerView list, int dx, int dy) {
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        floatButton.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
        setPosition(last);
        totalText.setText(String.valueOf(Math.max(total, layoutManager.getItemCount())));
        if (loadMore != null && dy > 0 && last >= layoutManager.getItemCount() - 2) {
            loadMore.run();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int newState) {
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
    }
}
