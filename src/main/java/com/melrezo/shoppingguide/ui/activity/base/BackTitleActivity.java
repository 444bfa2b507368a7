package com.melrezo.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app455205.R;

/**
 * A screen that is only its title bar: its back (linear_left_back) closes it.
 */
public abstract class BackTitleActivity extends BaseActivity {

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
