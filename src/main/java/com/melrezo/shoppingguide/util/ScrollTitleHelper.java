package com.melrezo.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.dataoke.shoppingguide.app455205.R;

/**
 * Fades a title bar's background in as its page scrolls: clear at the top, solid once the page
 * has scrolled the title's height.
 */
public class ScrollTitleHelper {

    public static void updateTitleBackground(Context context, int t, int oldt, View title) {
        int height = Math.max(1, title.getHeight());
        int alpha = Math.min(255, Math.max(0, t) * 255 / height);
        int color = context.getResources().getColor(R.color.color_theme);
        title.setBackgroundColor((alpha << 24) | (color & 0x00FFFFFF));
    }
}
