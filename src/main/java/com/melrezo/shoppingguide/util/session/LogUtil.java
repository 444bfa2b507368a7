package com.melrezo.shoppingguide.util.session;

import android.util.Log;

/**
 * The app's log, under one tag: log and debug at debug level, error at error level.
 */
public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
