/*
 * Connects the nineteen views DtkSearchFragment uses to its fields, and releases them again. bind
 * looks up every id in source, requires it, and casts it to the field's declared type, such as
 * ListView, ScrollView or TagFlowLayout. unbind nulls the same nineteen fields. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so these fields are
 * set only between those two calls.
 */
package com.melrezo.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;

/**
 * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
 * 绑定view：采用butterknife实现
 * <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The string argument names the field in the error raised when an id is missing or holds a
     * view of the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The first six lookups cover the search bar: the back control, the edit box and its
        // background, the keyword text view and its background, and the search icon.
        target.linear_left_back = finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.linearSearchEditBac = finder.castView((View) finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'"), R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.edtSearchKeyword = finder.castView((View) finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'"), R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.linearSearchTvBac = finder.castView((View) finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'"), R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.tvSearchKeyword = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'"), R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.linearRightIconSearch = finder.castView((View) finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'"), R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        // This relative layout and the list view below it reach the presenter through
        // getLayoutSearchWordRelative and getListRelativeSearchWord.
        target.layout_search_word_relative = finder.castView((View) finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'"), R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.list_relative_search_word = finder.castView((View) finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'"), R.id.list_relative_search_word, "field 'list_relative_search_word'");
        // The scroll view is bound, but the fragment has no getter for it, so only the fragment
        // itself can reach it.
        target.searchHistoryScrollview = finder.castView((View) finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'"), R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        // The hot, category and history sections each bind a container, a title text view and a
        // TagFlowLayout. The fragment's getters expose each section's container and flow layout,
        // but not its title.
        target.linearHotList = finder.castView((View) finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'"), R.id.linear_hot_list, "field 'linearHotList'");
        target.tvSearchHot = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'"), R.id.tv_search_hot, "field 'tvSearchHot'");
        target.flowlayoutSearchHot = finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'"), R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        target.linearCategoryList = finder.castView((View) finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'"), R.id.linear_category_list, "field 'linearCategoryList'");
        target.tvSearchCategory = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'"), R.id.tv_search_category, "field 'tvSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'"), R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        target.linearHistoryList = finder.castView((View) finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'"), R.id.linear_history_list, "field 'linearHistoryList'");
        target.tvSearchHistory = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'"), R.id.tv_search_history, "field 'tvSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'"), R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        // The clear-history control, exposed through getLinearClearHistory.
        target.linearClearHistory = finder.castView((View) finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'"), R.id.linear_clear_history, "field 'linearClearHistory'");
    }

    /**
     * This must cover every field that bind sets; a field skipped here would keep its view
     * referenced after the view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
