package com.melrezo.shoppingguide.util.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrezo.shoppingguide.network.ApiClient;

/**
 * Hands on what no screen of the app shows: ACTION_VIEW of the route's address on the API host.
 */
public class HandOn {

    /**
     * Opens the route with the given parameters, given as name, value, name, value...
     */
    public static void view(Context context, String route, String... params) {
        Uri.Builder uri = Uri.parse(ApiClient.baseUrl() + "api").buildUpon().appendQueryParameter("r", route);
        for (int i = 0; i + 1 < params.length; i += 2) {
            uri.appendQueryParameter(params[i], params[i + 1]);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
    }
}
