package com.melrezo.shoppingguide.model.db;

/**
 * A tab of the home page: the category id and name (the first is the pick page).
 */
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
