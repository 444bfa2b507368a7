/*
 * Wires the six views that AllSearchFragment reads from its layout onto the fragment's matching
 * fields, and clears them again. bind looks up each id in source, requires that it be present, and
 * casts it to the field's declared type. unbind sets the same six fields back to null, so the
 * fragment stops holding the views.
 */
package com.melrezo.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;

/**
 * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
 *  绑定view：采用butterknife实现
 * <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
 */
public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes the field name, so a missing id or a view of the wrong type fails with a
     * message naming that field. The six lookups are independent of one another.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.linear_left_back = finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.linearSearchEditBac = finder.castView((View) finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'"), R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.edtSearchKeyword = finder.castView((View) finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'"), R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.linearSearchTvBac = finder.castView((View) finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'"), R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.tvSearchKeyword = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'"), R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.linearRightIconSearchAll = finder.castView((View) finder.findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'"), R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
    }

    /**
     * This must null exactly the fields that bind sets, or a field left out would keep its view
     * referenced.
     */
    @Override
    public void unbind(T target) {
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
