/*
 * Lets the search page set up its bar, fill and refresh its word tags, and search a word.
 */
package com.melrezo.shoppingguide.page.search.presenter;

import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Presenter of DtkSearchFragment.
 */
public interface DtkSearchPresenter {

    void initSearch();

    void loadSearchWords();

    void refreshSearchWords();

    void searchKeyword(Goods_Search_Hot_New word);
}
