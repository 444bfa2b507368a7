/*
 * Fills the fragment's eight @Bind fields: bind looks up each id in the source through the finder,
 * casts the view to the field's type and assigns it, and unbind sets the same eight fields back to
 * null. Each lookup passes a description naming the field, which the finder uses in its error when
 * a required view is missing or has the wrong type, so bind stops at the first such view.
 */
package com.melrezo.shoppingguide.page.index.ddq;

import com.dataoke.shoppingguide.app455205.R;

/**
 * T may be IndexDdqNewFragment or any subclass, and the binder can assign the fields only because
 * it shares their package, as they are package-private.
 */
public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // Lookups run in the order below, so a failing view leaves the fields before it assigned
        // and those after it untouched.
        target.relativeTabBac = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.recIndicator = (com.melrezo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'"), R.id.recycler_indicator, "field 'recIndicator'");
        target.viewpager = (com.melrezo.shoppingguide.ui.widget.HackyViewPager) finder.castView((android.view.View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.linearLoading = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.imageErrorReminder = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so no view is held after unbind. The static views set in
        // inflateLayout are not touched.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
