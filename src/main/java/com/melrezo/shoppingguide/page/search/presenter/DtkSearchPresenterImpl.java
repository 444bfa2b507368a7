/*
 * Runs the main search page: initSearch wires the bar through SearchAction and adds the typing,
 * related-list and clear-history listeners, and loadSearchWords fills the hot and category tags
 * from the server and the history tags from SearchHistoryCache. All server words pass through
 * subscribe, which turns each answer into a list of names, and all tag blocks through showTags.
 * Every search, from the bar, a related word or a tag, ends in searchKeyword, which refreshes the
 * history tags only when SearchAction took the word.
 */
package com.melrezo.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.data.cache.SearchHistoryCache;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.search.DtkSearchView;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * The search page: hot words, search categories and history as tags, related words while typing,
 * and the search itself.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter, SearchAction.Searcher {

    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
        SearchAction.initBar(view.getHostActivity(), view.getEdtSearchKeyword(), view.getLinearSearchTvBac(),
                view.getLinearRightIconSearch(), this);
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; trimming makes spaces-only text count as empty, which hides
                // the related list.
                loadRelatedWords(s.toString().trim());
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The adapter holds plain strings, so the tapped row is wrapped as a word with act
                // 1 before searching.
                searchKeyword(SearchAction.word((String) parent.getItemAtPosition(position)));
            }
        });
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history is re-read right after clearing, so its tags and block follow the
                // cache.
                SearchHistoryCache.clear(view.getHostActivity());
                refreshSearchWords();
            }
        });
    }

    @Override
    public void loadSearchWords() {
        // One client for both requests; each answer fills its own block whenever it arrives,
        // independent of the other.
        ApiClient client = ApiClient.create(ApiClient.HOST);
        showWords(client.fetchHotSearchWords(ApiParams.route(view.getHostActivity(), "search/hot-words")),
                view.getLinearHotList(), view.getFlowlayoutSearchHot());
        showWords(client.fetchSearchCategories(ApiParams.route(view.getHostActivity(), "search/category")),
                view.getLinearCategoryList(), view.getFlowlayoutSearchCategory());
        // History comes from the local cache, so its tags show without waiting for the server.
        refreshSearchWords();
    }

    @Override
    public void refreshSearchWords() {
        showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(),
                SearchHistoryCache.getHistory(view.getHostActivity()));
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New word) {
        if (SearchAction.search(view.getHostActivity(), word, view.getEdtSearchKeyword(),
                view.getLinearSearchTvBac(), view.getTvSearchKeyword())) {
            // Only when a nonblank word was searched and added to the history; a blank word leaves
            // the tags as they are.
            refreshSearchWords();
        }
    }

    /**
     * Related words for the text over the history block; no text shows the blocks again.
     */
    private void loadRelatedWords(final String text) {
        final View relatedBase = view.getLayoutSearchWordRelative();
        if (text.isEmpty()) {
            relatedBase.setVisibility(View.GONE);
            return;
        }
        final Activity activity = view.getHostActivity();
        // The typed text goes as keyword and the answer's word names fill the list, e.g. an answer
        // with two related words shows two rows.
        subscribe(ApiClient.create(ApiClient.HOST).fetchRelatedSearchWords(ApiParams.route(activity, "search/related", "keyword", text)),
                new Action1<List<String>>() {
                    @Override
                    public void call(List<String> words) {
                        view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1, words));
                        relatedBase.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showWords(Observable<ApiResponse<List<Goods_Search_Hot_New>>> request, final LinearLayout block, final TagFlowLayout flow) {
        subscribe(request, new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                showTags(block, flow, words);
            }
        });
    }

    /**
     * Shared by the related words and the hot and category tags: maps the answer's words to their
     * names, in the answer's order.
     */
    private void subscribe(Observable<ApiResponse<List<Goods_Search_Hot_New>>> request, final Action1<List<String>> onWords) {
        ApiCall.run(request, new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                List<String> words = new ArrayList<>();
                // A null list counts as no words: it gives an empty list, so showTags hides the
                // block.
                if (response.getData() != null) {
                    for (Goods_Search_Hot_New word : response.getData()) {
                        words.add(word.getName());
                    }
                }
                onWords.call(words);
            }
        }, null);
    }

    /**
     * The words as tags; the block is hidden when there are none. A tapped tag is searched.
     */
    private void showTags(LinearLayout block, TagFlowLayout flow, final List<String> words) {
        // The adapter is still replaced for an empty list, so old tags do not stay behind in the
        // hidden flow.
        block.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        final LayoutInflater inflater = LayoutInflater.from(view.getHostActivity());
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                // Inflated against the flow for its layout parameters but not attached; the flow
                // adds the returned view.
                TextView tag = (TextView) inflater.inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                // The click reads the same list the adapter shows, so a tag's position names its
                // own word.
                searchKeyword(SearchAction.word(words.get(position)));
                return true;
            }
        });
    }
}
