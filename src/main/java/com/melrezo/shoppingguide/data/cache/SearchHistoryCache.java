/*
 * Keeps the search history in the app-private preferences file "search_history" as one string
 * under "words", with the words joined by a newline. getHistory splits that string back into a
 * list. add rewrites it with the word moved or put to the front, and clear drops the key.
 */
package com.melrezo.shoppingguide.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The searched words, newest first and each once, kept on the device.
 */
public class SearchHistoryCache {

    private static final String PREFS = "search_history";
    private static final String KEY = "words";
    private static final String SEPARATOR = "\n";

    public static List<String> getHistory(Context context) {
        String words = prefs(context).getString(KEY, "");
        return words.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(words.split(SEPARATOR)));
    }

    public static void add(Context context, String word) {
        List<String> history = getHistory(context);
        // Dropping an earlier copy before inserting at index 0 keeps each word once. For example,
        // history "b\na" plus "a" becomes [a, b] and is stored as "a\nb".
        history.remove(word);
        history.add(0, word);
        prefs(context).edit().putString(KEY, join(history)).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }

    private static String join(List<String> words) {
        StringBuilder joined = new StringBuilder();
        for (String word : words) {
            joined.append(joined.length() == 0 ? "" : SEPARATOR).append(word);
        }
        return joined.toString();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
