package com.melrezo.shoppingguide.data.cache;

/**
 * The clipboard text that was last offered for a search, so that the same text is offered once.
 */
public class ClipboardKeywordCache {

    private static String lastKeyword = "";

    public static String getLastKeyword() {
        return lastKeyword;
    }

    public static void setLastKeyword(String keyword) {
        lastKeyword = keyword;
    }
}
