/*
 * Lets a presenter reach the host activity, its view pager and its tab layout through this
 * interface rather than through SnapUpNewActivity itself.
 */
package com.melrezo.shoppingguide.page.rank;

import com.melrezo.shoppingguide.ui.activity.base.BaseActivity;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();
    
    CustomTabLayout getTabLayout();
}
