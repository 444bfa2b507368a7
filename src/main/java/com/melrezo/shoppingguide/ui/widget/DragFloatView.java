/*
 * Moves itself by the finger's movement in raw screen coordinates. It takes over a gesture from
 * its children only once the finger has moved, so a down followed by an up with no move still
 * reaches the children as a tap.
 */
package com.melrezo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A floating frame that the finger can drag about its parent; a tap still reaches its children.
 */
public class DragFloatView extends FrameLayout {

    private float lastX;
    private float lastY;
    private boolean dragged;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    /**
     * Each move shifts the view by the change since the previous event. Raw coordinates are used
     * because coordinates local to the view change as the view itself moves. Returns whether the
     * current gesture has moved yet.
     */
    private boolean drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset at the start of each gesture, so a drag does not stop the next tap from
                // reaching the children.
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                // Any move counts, however small; there is no slop threshold.
                dragged = true;
                break;
            default:
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return dragged;
    }
}
