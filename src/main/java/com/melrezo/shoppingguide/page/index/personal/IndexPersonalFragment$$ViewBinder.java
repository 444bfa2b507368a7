/*
 * Fills in the view fields of an IndexPersonalFragment from its inflated layout, and clears them
 * again. bind runs one lookup-and-cast pair per field against source, from the title bar down to
 * the about-us row. unbind sets the same 29 fields back to null. ButterKnife.bind finds this class
 * by the name of the target class and calls bind; the fragment calls it in onCreateView. The
 * fragment calls ButterKnife.unbind in onDestroyView, so the fields hold views only between those
 * two calls.
 */
package com.melrezo.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;

/**
 * The bound T extends IndexPersonalFragment lets bind write the fragment's fields directly.
 * Because this class sits in the same package, those fields must stay package-private or wider;
 * making one private breaks this code.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each raw view is only a step on the way to its
        // typed field.
        View view;
        // findRequiredView throws an IllegalStateException that quotes the description string if
        // the id is absent from source. A layout missing any of these ids therefore fails the
        // whole bind. Fields assigned before the failing line keep their views, and fields after
        // it are left as they were.
        view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        // castView casts the found view to the field's declared type. If the layout uses a
        // different widget class for this id, it throws an IllegalStateException carrying the same
        // description, not a bare ClassCastException.
        target.linear_personal_title_base = finder.castView(view, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = finder.castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        // The layout must declare this id as a NotifyingScrollView (or a subclass), since the
        // field type drives the cast. The fragment's scroll listener depends on that class.
        view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
        target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
        view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = finder.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        view = finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = finder.castView(view, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
        view = finder.findRequiredView(source, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = finder.castView(view, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = finder.castView(view, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
        // Field names here follow the fragment's own naming, camelCase or snake_case; the
        // description string always repeats the field name, not the id.
        view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'");
        target.linearToMyOrder = finder.castView(view, R.id.linear_to_my_order, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'");
        target.linearToMyCar = finder.castView(view, R.id.linear_to_my_car, "field 'linearToMyCar'");
        view = finder.findRequiredView(source, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = finder.castView(view, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
        view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
        view = finder.findRequiredView(source, R.id.linear_personal_help, "field 'linear_personal_help'");
        target.linear_personal_help = finder.castView(view, R.id.linear_personal_help, "field 'linear_personal_help'");
        view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
        view = finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = finder.castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = finder.castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = finder.castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        // The "Pro" group from here to the download row mirrors the "Old" group above it. Each
        // group has its own row, version layout, reminder, value and notification views, so adding
        // a view to one group means adding a matching pair of lines here.
        view = finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = finder.castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = finder.castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = finder.castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        // The id and the field name differ here: linear_download_status fills
        // linearDownloadStatusPro. Renaming either side means changing both the lookup and unbind.
        view = finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = finder.castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        // The download status text and its container are bound as separate fields, so the
        // presenter can hide the container and change the text on its own.
        view = finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = finder.castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
        view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    }

    /**
     * Clearing the fields drops the fragment's references to views from a destroyed view
     * hierarchy. After this runs, any code that still touches these fields, such as a late
     * presenter callback through the getters, gets null.
     */
    @Override
    public void unbind(T target) {
        // The nulling order does not matter, but the set must match bind exactly. Any field added
        // to bind and not cleared here keeps its old view after the view is destroyed.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
