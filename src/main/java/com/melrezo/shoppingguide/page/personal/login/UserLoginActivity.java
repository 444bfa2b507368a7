package com.melrezo.shoppingguide.page.personal.login;

import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ui.activity.base.BackTitleActivity;
import com.melrezo.shoppingguide.util.session.LoginChecker;

/**
 * Stand-in for the sign-in service, which is not rebuilt: a user name and one button that stores
 * a local session (LoginChecker) and closes. An empty name signs nobody in.
 */
public class UserLoginActivity extends BackTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            String user = ((EditText) findViewById(R.id.edt_login_user_name)).getText().toString().trim();
            if (user.isEmpty()) {
                return;
            }
            LoginChecker.store(this, user);
        }
        super.onClick(v);
    }
}
