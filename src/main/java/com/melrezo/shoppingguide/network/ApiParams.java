package com.melrezo.shoppingguide.network;

import android.content.Context;

import com.melrezo.shoppingguide.util.session.LoginChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request's query parameters: each value as it is sent.
 */
public class ApiParams {

    public static String wrap(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The request of a route with its parameters, given as name, value, name, value...
     */
    public static Map<String, String> route(Context context, String route, Object... params) {
        Map<String, Object> request = new HashMap<>();
        request.put("r", wrap(route));
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.put(String.valueOf(params[i]), wrap(params[i + 1]));
        }
        return buildRequest(request, context);
    }

    /**
     * The parameters as they are sent, with the signed-in user's name as "user" when there is one.
     */
    public static Map<String, String> buildRequest(Map<String, Object> params, Context context) {
        Map<String, String> request = new HashMap<>();
        if (context != null && LoginChecker.isLoggedIn(context)) {
            request.put("user", LoginChecker.getUser(context));
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.put(entry.getKey(), wrap(entry.getValue()));
        }
        return request;
    }
}
