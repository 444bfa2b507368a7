package com.melrezo.shoppingguide.util.session;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen's density.
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
