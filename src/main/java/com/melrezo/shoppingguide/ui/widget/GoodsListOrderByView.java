/*
 * Builds one equal-width text option for each entry of the parallel ORDERS and NAMES arrays, and
 * keeps the chosen index in selected. mark() colors the chosen option with the theme color and the
 * others with the title color. Tapping another option updates selected, recolors the options, and
 * then tells the listener the new key. getOrder reads the key for the current index at any time.
 */
package com.melrezo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;

/**
 * The order-by bar of a goods list: overall, sales or price. Choosing another order tells the
 * listener the order's key ("" overall, "sales", "price").
 */
public class GoodsListOrderByView extends LinearLayout {

    /**
     * ORDERS and NAMES are parallel: index i holds both the key and the label for option i. The
     * loop runs over ORDERS.length, so NAMES must be at least as long.
     */
    private static final String[] ORDERS = {"", "sales", "price"};
    private static final int[] NAMES = {R.string.order_overall, R.string.order_sales, R.string.order_price};

    /**
     * Hears a change of order.
     */
    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    private OnOrderChangeListener listener;
    /**
     * Starts at 0, the overall order with key "".
     */
    private int selected;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < ORDERS.length; i++) {
            final int index = i;
            TextView option = new TextView(context);
            option.setText(NAMES[i]);
            option.setGravity(Gravity.CENTER);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // A width of 0 with weight 1 gives each option an equal share of the bar.
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colors the initial choice, since no tap has happened yet.
        mark();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public String getOrder() {
        return ORDERS[selected];
    }

    private void select(int index) {
        // Tapping the option that is already chosen does nothing and sends no callback.
        if (index != selected) {
            selected = index;
            mark();
            if (listener != null) {
                listener.onOrderChange(getOrder());
            }
        }
    }

    private void mark() {
        // Casts every child to TextView, so only the options added in the constructor should be
        // children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == selected ? R.color.color_theme : R.color.color_big_title));
        }
    }
}
