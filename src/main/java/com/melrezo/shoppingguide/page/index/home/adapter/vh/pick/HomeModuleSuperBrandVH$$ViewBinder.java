/*
 * Fills the eight view fields of a HomeModuleSuperBrandVH from an item view, and nulls them again.
 * The fields cover the module's outer container, its background layer and image, the store icon,
 * the title and subtitle texts, and the goods row with its horizontal list. The holder's
 * constructor runs this binding before any of its other code reads these fields.
 */
package com.melrezo.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends com.melrezo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every view is looked up as required, so a layout lacking any of these ids fails at bind with
    // the quoted field description rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
    target.linear_home_modules_super_brand_base = finder.castView(view, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
    target.linear_super_brand_bac = finder.castView(view, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
    view = finder.findRequiredView(source, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
    target.img_super_brand_bac = finder.castView(view, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
    view = finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
    target.img_super_brand_store_icon = finder.castView(view, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
    target.tv_super_brand_title = finder.castView(view, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
    target.tv_super_brand_subtitle = finder.castView(view, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
    target.linear_super_brand_goods_rec_base = finder.castView(view, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
    // The list is bound like the other views; the holder attaches its layout manager and adapter
    // later, when goods arrive.
    view = finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    target.recycler_super_bran_goods = finder.castView(view, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
  }

  @Override
  public void unbind(T target) {
    // All eight fields are set to null so the holder no longer references the views it was bound
    // to.
    target.linear_home_modules_super_brand_base = null;
    target.linear_super_brand_bac = null;
    target.img_super_brand_bac = null;
    target.img_super_brand_store_icon = null;
    target.tv_super_brand_title = null;
    target.tv_super_brand_subtitle = null;
    target.linear_super_brand_goods_rec_base = null;
    target.recycler_super_bran_goods = null;
  }
}
