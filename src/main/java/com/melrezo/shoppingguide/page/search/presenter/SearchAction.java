package com.melrezo.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrezo.shoppingguide.data.cache.SearchHistoryCache;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.ui.widget.CleanableEditText;
import com.melrezo.shoppingguide.util.navigation.HandOn;
import com.melrezo.shoppingguide.util.session.KeyboardUtil;

/**
 * What both search pages do with their search bar: the handed word as hint, and the search itself.
 */
final class SearchAction {

    /**
     * Searches the typed text when the keyboard's search key or the search icon is pressed; the
     * top bar, once showing a searched word, goes back to the box when tapped.
     */
    static void initBar(Activity activity, final CleanableEditText edit, final LinearLayout topBar,
                        View searchIcon, final Searcher searcher) {
        Goods_Search_Hot_New handed = (Goods_Search_Hot_New) activity.getIntent().getSerializableExtra("intent_search_data_from");
        if (handed != null) {
            edit.setHint(handed.getName());
        }
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searcher.searchKeyword(word(edit.getText().toString()));
                    return true;
                }
                return false;
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searcher.searchKeyword(word(edit.getText().toString()));
            }
        });
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBar.setVisibility(View.GONE);
                edit.requestFocus();
            }
        });
    }

    static Goods_Search_Hot_New word(String name) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(name);
        word.setDescribe(name);
        return word;
    }

    /**
     * A blank word searches nothing (false). Otherwise the word goes first into the history, the
     * top bar shows it and the results are handed on.
     */
    static boolean search(Activity activity, Goods_Search_Hot_New word, CleanableEditText edit,
                          LinearLayout topBar, TextView topBarText) {
        String name = word.getName() == null ? "" : word.getName().trim();
        if (name.isEmpty()) {
            return false;
        }
        SearchHistoryCache.add(activity, name);
        topBarText.setText(name);
        topBar.setVisibility(View.VISIBLE);
        KeyboardUtil.hideKeyboard(edit, 0);
        HandOn.view(activity, "goods/search", "keyword", name);
        return true;
    }

    /**
     * The page's own search.
     */
    interface Searcher {
        void searchKeyword(Goods_Search_Hot_New word);
    }
}
