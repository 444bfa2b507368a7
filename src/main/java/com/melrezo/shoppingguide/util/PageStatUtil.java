package com.melrezo.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * Records that a page was viewed, under its page name.
 */
public class PageStatUtil {

    public static void recordPageView(Context context, String pageName) {
        StatService.onEvent(context, "page_view", pageName);
    }
}
