/*
 * Wraps AlertDialog.Builder. Each Builder method forwards to it and returns this for chaining, and
 * a button given null or empty text gets the framework's ok or cancel string instead. create()
 * returns the built dialog without showing it.
 */
package com.melrezo.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * The app's question dialog: a message with a positive and a negative button. A button given no
 * word shows the framework's OK or Cancel.
 */
public class CommonDialog {

    /**
     * Builds a CommonDialog.
     */
    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // TextUtils.isEmpty is true for both null and "", so either one gets
            // android.R.string.ok.
            if (TextUtils.isEmpty(text)) {
                builder.setPositiveButton(android.R.string.ok, listener);
            } else {
                builder.setPositiveButton(text, listener);
            }
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            if (TextUtils.isEmpty(text)) {
                builder.setNegativeButton(android.R.string.cancel, listener);
            } else {
                builder.setNegativeButton(text, listener);
            }
            return this;
        }

        public Dialog create() {
            // The caller must call show() on the returned dialog.
            return builder.create();
        }
    }
}
