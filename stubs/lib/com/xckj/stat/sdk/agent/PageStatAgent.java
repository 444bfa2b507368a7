package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the xckj page statistics SDK (not served by any registry): it only logs.
 */
public class PageStatAgent {

    public static void onPageStart(String pageName) {
        Log.d("PageStatAgent", "page start " + pageName);
    }

    public static void onPageEnd() {
        Log.d("PageStatAgent", "page end");
    }

    public static void onClickEvent(Context context, String viewName, String eventName) {
        Log.d("PageStatAgent", "click " + viewName + " " + eventName);
    }
}
