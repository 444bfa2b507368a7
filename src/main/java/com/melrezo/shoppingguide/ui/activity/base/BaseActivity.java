package com.melrezo.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets getLayoutId()'s layout, binds ButterKnife, keeps the launching
 * intent, then runs initPresenter, initViews, initListeners and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        initPresenter();
        initViews(savedInstanceState);
        initListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void initData();
}
