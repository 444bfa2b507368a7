package com.melrezo.shoppingguide.page.personal.setting;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ui.activity.base.BackTitleActivity;

/**
 * The settings screen: its title bar, whose back closes it.
 */
public class UserSettingActivity extends BackTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }
}
