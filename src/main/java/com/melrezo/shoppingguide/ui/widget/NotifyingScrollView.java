/*
 * Forwards each scroll position change to a single listener, after ScrollView's own handling has
 * run.
 */
package com.melrezo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener each time it scrolls.
 */
public class NotifyingScrollView extends ScrollView {

    /**
     * Hears the scroll position change.
     */
    public interface OnScrollChangedListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * previous ones.
         */
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener listener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, or after setting it to null, scrolling still works but is not
        // reported.
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
