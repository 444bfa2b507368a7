/*
 * Hides the soft keyboard of the window that the given view is attached to, passing the caller's
 * flags straight to the input method service.
 */
package com.melrezo.shoppingguide.util.session;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard that the given view holds.
 */
public class KeyboardUtil {

    public static void hideKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
