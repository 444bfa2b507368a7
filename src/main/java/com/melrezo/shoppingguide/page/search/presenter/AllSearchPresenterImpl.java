/*
 * Runs the all-search page's bar through SearchAction, passing itself as the Searcher so the
 * keyboard's search key and the icon come back to searchKeyword.
 */
package com.melrezo.shoppingguide.page.search.presenter;

import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.page.search.AllSearchView;

/**
 * Searches from the all-search page's box, its icon and the offered clipboard text.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter, SearchAction.Searcher {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
        SearchAction.initBar(view.getHostActivity(), view.getEdtSearchKeyword(), view.getLinearSearchTvBac(),
                view.getLinearRightIconSearchAll(), this);
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New word) {
        // The result is not used: this page keeps no history tags to refresh.
        SearchAction.search(view.getHostActivity(), word, view.getEdtSearchKeyword(),
                view.getLinearSearchTvBac(), view.getTvSearchKeyword());
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New word) {
        // The box is filled first so it shows the clipboard word that is then searched.
        view.getEdtSearchKeyword().setText(word.getName());
        searchKeyword(word);
    }
}
