package com.melrezo.shoppingguide.model;

import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * Answer of the search word routes (hot words, search categories, related words).
 */
public class ResponseSearchWords {

    private int status;
    private List<Goods_Search_Hot_New> data;

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
