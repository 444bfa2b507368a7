/*
 * Binds the collection fragment's layout views to its fields and later releases them. bind looks
 * up each view by resource id in source through the Finder, casts it to the field's widget type
 * and stores it on target. unbind sets the same fields back to null. The fragment calls
 * ButterKnife.bind on its freshly inflated root view and ButterKnife.unbind in onDestroyView, so
 * these fields hold live views only between those two calls. Every lookup goes through
 * findRequiredView, so a layout that lacks any of these ids makes bind throw instead of leaving
 * that field null.
 */
package com.melrezo.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app455205.R;

/**
 * The binder is typed on T so it serves IndexCollectFragment and any subclass of it. It assigns
 * the fragment's package-private fields directly, which only works because both classes share a
 * package.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each found view is kept only through
        // the field it is cast into, never through this local.
        View view;
        // The description string is used only in the Finder's error message, raised when the id is
        // absent or the cast fails. That is why it names the target field rather than the id.
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = (TextView) finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");

        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = (LinearLayout) finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");

        view = finder.findRequiredView(source, R.id.linear_collect_manage, "field 'linear_collect_manage'");
        target.linear_collect_manage = (LinearLayout) finder.castView(view, R.id.linear_collect_manage, "field 'linear_collect_manage'");

        view = finder.findRequiredView(source, R.id.tv_collect_manage, "field 'tv_collect_manage'");
        target.tv_collect_manage = (TextView) finder.castView(view, R.id.tv_collect_manage, "field 'tv_collect_manage'");

        // The invalid-items row is bound as seven separate fields: base, checkbox container,
        // checkbox, reminder text, and a count set between two bracket TextViews. The fragment
        // exposes each of these individually through its getters.
        view = finder.findRequiredView(source, R.id.linear_invalid_base, "field 'linear_invalid_base'");
        target.linear_invalid_base = (LinearLayout) finder.castView(view, R.id.linear_invalid_base, "field 'linear_invalid_base'");

        view = finder.findRequiredView(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = (LinearLayout) finder.castView(view, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");

        view = finder.findRequiredView(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = (CheckBox) finder.castView(view, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");

        view = finder.findRequiredView(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = (TextView) finder.castView(view, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");

        view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = (TextView) finder.castView(view, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");

        view = finder.findRequiredView(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = (TextView) finder.castView(view, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");

        view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = (TextView) finder.castView(view, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");

        // The all-items row repeats the invalid row's seven-view pattern with _all_ ids. Keep the
        // two groups in step when adding or renaming either one.
        view = finder.findRequiredView(source, R.id.linear_all_base, "field 'linear_all_base'");
        target.linear_all_base = (LinearLayout) finder.castView(view, R.id.linear_all_base, "field 'linear_all_base'");

        view = finder.findRequiredView(source, R.id.linear_all_cbx, "field 'linear_all_cbx'");
        target.linear_all_cbx = (LinearLayout) finder.castView(view, R.id.linear_all_cbx, "field 'linear_all_cbx'");

        view = finder.findRequiredView(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = (CheckBox) finder.castView(view, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");

        view = finder.findRequiredView(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = (TextView) finder.castView(view, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");

        view = finder.findRequiredView(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = (TextView) finder.castView(view, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");

        view = finder.findRequiredView(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = (TextView) finder.castView(view, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");

        view = finder.findRequiredView(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = (TextView) finder.castView(view, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");

        // The delete container is a single LinearLayout. The fragment exposes it through
        // getLinearCollectDelete.
        view = finder.findRequiredView(source, R.id.linear_collect_delete, "field 'linear_collect_delete'");
        target.linear_collect_delete = (LinearLayout) finder.castView(view, R.id.linear_collect_delete, "field 'linear_collect_delete'");

        // The list is found under the id swipe_target, which differs from its field name. The
        // SwipeToLoadLayout bound next looks up its scrolling child by that id, so renaming the id
        // in the layout breaks both this lookup and the swipe behaviour.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");

        // This is the layout on which the fragment registers itself as refresh listener in
        // initData. The fragment hands it to the presenter through getSwipeToLoadLayout.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        // The floating button group (outer container, position counter with current and total
        // texts, and back-to-top button) is bound here. Only the outer container is a
        // RelativeLayout; the others are LinearLayout and TextView.
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = (RelativeLayout) finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");

        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");

        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");

        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");

        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");

        // The error image, text, reload button and reload container are four separate lookups.
        // Each throws on its own if its id is missing from the layout.
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");

        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");

        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");

        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");

        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.linear_loading, "field 'linearLoading'");

        // The loading text is found by custom_dialog_progress_message, whose name does not match
        // the field tvLoadingMessage. As with every entry, the description string follows the
        // field, not the id.
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = (TextView) finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");

        view = finder.findRequiredView(source, R.id.linear_not_login, "field 'linear_not_login'");
        target.linear_not_login = (LinearLayout) finder.castView(view, R.id.linear_not_login, "field 'linear_not_login'");

        view = finder.findRequiredView(source, R.id.btn_to_login, "field 'btn_to_login'");
        // btn_to_login is cast to TextView to match the field's declared type. A Button in the
        // layout also passes, because Button extends TextView.
        target.btn_to_login = (TextView) finder.castView(view, R.id.btn_to_login, "field 'btn_to_login'");


    }

    /**
     * unbind clears exactly the set of fields bind assigned, so the fragment stops referencing the
     * destroyed view hierarchy. Until the next bind, every getter on the fragment that returns one
     * of these fields yields null.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        // The list and swipe layout are cleared here too. Any caller reaching them through
        // getRecyclerGoodsList or getSwipeToLoadLayout after onDestroyView gets null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        // Each field assigned in bind has a matching line in this method. A new binding needs an
        // entry in both methods, or the view outlives onDestroyView through that field.
        target.btn_to_login = null;

    }
}
