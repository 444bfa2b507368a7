package com.melrezo.shoppingguide.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request's query parameters: each value as it is sent.
 */
public class ApiParams {

    public static String wrap(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static Map<String, String> buildRequest(Map<String, Object> params, Context context) {
        Map<String, String> request = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.put(entry.getKey(), wrap(entry.getValue()));
        }
        return request;
    }
}
