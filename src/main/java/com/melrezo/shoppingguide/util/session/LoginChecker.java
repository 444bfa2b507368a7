package com.melrezo.shoppingguide.util.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The local session that the sign-in screen stores: the signed-in user's name.
 */
public class LoginChecker {

    private static final String PREFS = "session";
    private static final String KEY_USER = "user";

    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }

    /**
     * The signed-in user's name, or null when nobody is signed in.
     */
    public static String getUser(Context context) {
        return prefs(context).getString(KEY_USER, null);
    }

    public static void store(Context context, String user) {
        prefs(context).edit().putString(KEY_USER, user).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
