/*
 * Fills SnapUpNewActivity's back button, title text, title image and tab container fields from the
 * layout by id, and nulls them in unbind. Each lookup is required, so a missing id or a view of
 * the wrong type fails with the quoted field name. The view pager and the floating button views
 * are not bound here; the activity finds those itself in onCreate.
 */
package com.melrezo.shoppingguide.page.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;

public class SnapUpNewActivity$$ViewBinder<T extends com.melrezo.shoppingguide.page.rank.SnapUpNewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.linear_snap_up_back = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_snap_up_back,
                "field 'linear_snap_up_back'"), R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
        target.tv_snap_up_new_title =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_snap_up_new_title,
                        "field 'tv_snap_up_new_title'"), R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
        target.img_snap_up_new_title =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_snap_up_new_title,
                        "field 'img_snap_up_new_title'"), R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
        // The tab field is only a container; initViews inflates the actual tab strip into it.
        target.tab = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab,
                "field 'tab'"), R.id.tab, "field 'tab'");
    }


    /**
     * Clears only the four bound fields; the static views set in onCreate are left for onDestroy
     * to handle.
     */
    @Override
    public void unbind(T target) {
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;
        target.tab = null;
    }
}
