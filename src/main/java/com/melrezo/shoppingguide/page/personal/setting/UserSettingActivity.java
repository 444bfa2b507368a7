package com.melrezo.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The settings screen: its title bar, whose back closes it.
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
