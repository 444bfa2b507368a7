/*
 * Records where a touch went down. On a later move that is wider than the touch slop and more
 * sideways than vertical, it declines to intercept. Every other event goes to RecyclerView's
 * normal interception.
 */
package com.melrezo.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A vertical list that leaves mostly sideways swipes to the pager around it.
 */
public class BetterRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts the platform's touch slop to pixels for this device.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            // For example, with a slop of 16: dx 20 and dy 5 returns false, dx 20 and dy 30 goes
            // to super, and dx 10 goes to super.
            if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                // Returning false means the list does not take over the move, so the enclosing
                // pager can intercept it.
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
