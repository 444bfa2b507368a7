/*
 * Copies eight views from the fragment's layout into the matching fields of SnapUpListFragment and
 * clears them again. In bind, each view is looked up by id with findRequiredView and converted
 * with castView. The quoted field name travels along so that a lookup or cast failure can name the
 * field. The fragment's onCreateView calls ButterKnife.bind, which runs bind, and its
 * onDestroyView calls ButterKnife.unbind, which runs unbind, so the fields are usable only between
 * those two calls.
 */
package com.melrezo.shoppingguide.page.rank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class SnapUpListFragment$$ViewBinder<T extends com.melrezo.shoppingguide.page.rank.SnapUpListFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required, so a layout missing any of these ids makes binding fail
     * instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The recycler sits under the id swipe_target, which is the id SwipeToLoadLayout looks for
        // on its scrolling child.
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target,
                "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout =
                (SwipeToLoadLayout) finder.castView(
                        (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                        R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder,
                        "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder,
                "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload,
                "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload =
                (LinearLayout) finder.castView((View) finder.
                        findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id
                        .linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading,
                "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase =
                (RelativeLayout) finder.castView(
                        (View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'"),
                        R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    /**
     * Nulls exactly the fields bind set, so the fragment no longer holds views from a destroyed
     * view hierarchy; any use of them after this throws.
     */
    @Override public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;

    }
}
