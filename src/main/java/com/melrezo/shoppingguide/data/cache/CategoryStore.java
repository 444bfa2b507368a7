package com.melrezo.shoppingguide.data.cache;

/**
 * Holds the category id that a push asked the home tab to show; "-1" when there is none.
 */
public class CategoryStore {

    private static String pushCid = "-1";

    public static String getPushCid() {
        return pushCid;
    }

    public static void setPushCid(String cid) {
        pushCid = cid;
    }
}
