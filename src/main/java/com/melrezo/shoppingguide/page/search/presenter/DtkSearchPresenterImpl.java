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
import com.melrezo.shoppingguide.model.ResponseSearchWords;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.page.search.DtkSearchView;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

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
                loadRelatedWords(s.toString().trim());
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                searchKeyword(SearchAction.word((String) parent.getItemAtPosition(position)));
            }
        });
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryCache.clear(view.getHostActivity());
                refreshSearchWords();
            }
        });
    }

    @Override
    public void loadSearchWords() {
        ApiClient client = ApiClient.create(ApiClient.HOST);
        showWords(client.fetchHotSearchWords(request("search/hot-words", "")),
                view.getLinearHotList(), view.getFlowlayoutSearchHot());
        showWords(client.fetchSearchCategories(request("search/category", "")),
                view.getLinearCategoryList(), view.getFlowlayoutSearchCategory());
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
            refreshSearchWords();
        }
    }

    private Map<String, String> request(String route, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.wrap(route));
        params.put("keyword", ApiParams.wrap(keyword));
        return ApiParams.buildRequest(params, view.getHostActivity());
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
        subscribe(ApiClient.create(ApiClient.HOST).fetchRelatedSearchWords(request("search/related", text)),
                new Action1<List<String>>() {
                    @Override
                    public void call(List<String> words) {
                        view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1, words));
                        relatedBase.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showWords(Observable<ResponseSearchWords> request, final LinearLayout block, final TagFlowLayout flow) {
        subscribe(request, new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                showTags(block, flow, words);
            }
        });
    }

    private void subscribe(Observable<ResponseSearchWords> request, final Action1<List<String>> onWords) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchWords>() {
                    @Override
                    public void call(ResponseSearchWords response) {
                        List<String> words = new ArrayList<>();
                        if (response.getData() != null) {
                            for (Goods_Search_Hot_New word : response.getData()) {
                                words.add(word.getName());
                            }
                        }
                        onWords.call(words);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("DtkSearchPresenterImpl--HTTP_ERROR->" + throwable);
                    }
                });
    }

    /**
     * The words as tags; the block is hidden when there are none. A tapped tag is searched.
     */
    private void showTags(LinearLayout block, TagFlowLayout flow, final List<String> words) {
        block.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        final LayoutInflater inflater = LayoutInflater.from(view.getHostActivity());
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView tag = (TextView) inflater.inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                searchKeyword(SearchAction.word(words.get(position)));
                return true;
            }
        });
    }
}
