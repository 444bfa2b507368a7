package com.melrezo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * Base of IndexActivity's tabs. The activity shows and hides them, so visibility comes from
 * onHiddenChanged; a tab added unhidden is visible once its view exists. The host activity is
 * static, for the tabs' static helpers, and let go when the tabs are detached.
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected static Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated) {
            changeVisibility(!hidden);
        }
    }

    @Override
    protected boolean isShownToUser() {
        return !isHidden();
    }
}
