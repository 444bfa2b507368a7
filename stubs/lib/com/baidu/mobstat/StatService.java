package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu analytics SDK (not served by any registry): it only logs what it is told.
 */
public class StatService {

    public static void onPageStart(Context context, String pageName) {
        Log.d("StatService", "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d("StatService", "page end " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("StatService", "event " + eventId + " " + label);
    }
}
