/*
 * Lets the all-search page set up its bar and search a typed or clipboard word.
 */
package com.melrezo.shoppingguide.page.search.presenter;

import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Presenter of AllSearchFragment.
 */
public interface AllSearchPresenter {

    void initSearch();

    void searchKeyword(Goods_Search_Hot_New word);

    void searchClipboardKeyword(Goods_Search_Hot_New word);
}
