package com.melrezo.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Drives a list's float buttons: once the list has left its top they show, with the position
 * (current/total) while it scrolls and "back to top" while it rests; back to top scrolls up.
 * At the end of the list it asks for more, when a loadMore is given. Several pages may share the
 * float buttons: the page last shown owns them.
 */
public class FloatButtonScroller extends RecyclerView.OnScrollListener {

    private final RecyclerView list;
    private final View floatButton;
    private final View numLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final View toTopLayout;
    private final Runnable loadMore;
    private int total;
    private int headers;

    public FloatButtonScroller(RecyclerView list, View floatButton, View numLayout, TextView currentText,
                               TextView totalText, View toTopLayout, Runnable loadMore) {
        this.list = list;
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
        if (owns()) {
            show();
        }
    }

    /**
     * How many rows at the top of the list are not counted (rows other than goods).
     */
    public void setHeaders(int headers) {
        this.headers = headers;
    }

    private boolean owns() {
        return floatButton.getTag() == this;
    }

    /**
     * The list's page is shown: the float buttons take the list's state, and back to top scrolls it.
     */
    public void show() {
        floatButton.setTag(this);
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        floatButton.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        currentText.setText(String.valueOf(Math.max(0, layoutManager.findLastVisibleItemPosition() + 1 - headers)));
        totalText.setText(String.valueOf(total));
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        if (!owns()) {
            return;
        }
        show();
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        if (loadMore != null && dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
            loadMore.run();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int newState) {
        if (!owns()) {
            return;
        }
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
    }
}
