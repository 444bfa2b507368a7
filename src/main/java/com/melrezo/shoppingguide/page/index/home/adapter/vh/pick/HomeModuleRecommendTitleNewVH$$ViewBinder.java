/*
 * Copies the four views of the recommend-title row into the matching fields of a
 * HomeModuleRecommendTitleNewVH, and clears them again. bind must run before the holder touches
 * those fields. unbind sets all four to null, so any use of them after unbind meets null.
 */
package com.melrezo.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends com.melrezo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required. A missing id fails here with the quoted field description, and
    // castView converts the view to the field's declared type, reporting the same description on a
    // mismatch.
    view = finder.findRequiredView(source, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
    target.linear_home_modules_recommend_title_base = finder.castView(view, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
    view = finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    target.tv_home_modules_recommend_title = finder.castView(view, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
    target.tv_modules_home_recommend_title_total_hold = finder.castView(view, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
    view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
    target.tv_modules_home_recommend_title_total = finder.castView(view, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the holder drop its references to the item's views.
    target.linear_home_modules_recommend_title_base = null;
    target.tv_home_modules_recommend_title = null;
    target.tv_modules_home_recommend_title_total_hold = null;
    target.tv_modules_home_recommend_title_total = null;
  }
}
