package com.melrezo.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.data.cache.CategoryStore;
import com.melrezo.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.melrezo.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.melrezo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.melrezo.shoppingguide.page.index.home.IndexHomeFragment;
import com.melrezo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.melrezo.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.melrezo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The launcher: a bottom bar over six tabs, one shown at a time (added once, then shown and
 * hidden). The back key goes first to the shown tab's key handler.
 */
public class IndexActivity extends BaseActivity {

    /**
     * Extra of a launching intent that carries a pushed category id.
     */
    public static final String EXTRA_PUSH_CID = "intent_push_cid";

    /**
     * Set with CategoryStore's push cid when a launching intent carries a pushed category id.
     */
    public static boolean fromPush = false;

    private static final int[] TAB_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_category,
            R.id.tv_index_tab_ddq, R.id.tv_index_tab_nine, R.id.tv_index_tab_collect,
            R.id.tv_index_tab_personal};

    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        m();
        showTab(0);
    }

    @Override
    protected void initListeners() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * A push while the app runs shows the home tab and moves its pager as a launch does; before the
     * home tabs exist, their load applies it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        m();
        if (fromPush) {
            showTab(0);
            if (IndexHomeFragment.viewPager.getAdapter() != null) {
                IndexHomeFragment.pushTodayClassify();
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Shows tab index, adding it the first time; a tab not made by newTab stays as it is.
     */
    public void showTab(int index) {
        Fragment tab = tabs[index] != null ? tabs[index] : newTab(index);
        if (tab == null || index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            tabs[index] = tab;
            transaction.add(R.id.frame_index_content, tab, "index_tab_" + index);
        } else {
            transaction.show(tab);
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
        n();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance("home");
            case 1:
                return IndexCategoryPro1Fg.newInstance();
            case 2:
                return IndexDdqNewFragment.newInstance("ddq");
            case 3:
                return IndexNineNewFragment.newInstance("nine");
            case 4:
                return IndexCollectFragment.newInstance("collect");
            case 5:
                return IndexPersonalFragment.newInstance("personal");
            default:
                return null;
        }
    }

    /**
     * Asks the shown tab's static key handler first; true from it means the key is handled.
     */
    private boolean tabHandlesKey(int keyCode, KeyEvent event) {
        switch (currentTab) {
            case 0:
                return IndexHomeFragment.handleBackKey(keyCode, event);
            case 1:
                return IndexCategoryPro1Fg.shouldInterceptKey(keyCode, event);
            case 2:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case 3:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case 5:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }

    /**
     * The back key is put to the shown tab's handler first; other keys go on as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && tabHandlesKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Redraws the bottom bar, which the activity owns: the shown tab's button is selected and
     * coloured, the others not.
     */
    public void n() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView button = (TextView) findViewById(TAB_IDS[i]);
            button.setSelected(i == currentTab);
            button.setTextColor(getResources().getColor(i == currentTab ? R.color.color_theme : R.color.color_index_tab_normal));
        }
    }

    /**
     * Takes a pushed category id from the activity's intent into CategoryStore and fromPush, once:
     * the extra is removed, so that a later call only picks up a push that a new intent brought.
     */
    public void m() {
        Intent launch = getIntent();
        String cid = launch.getStringExtra(EXTRA_PUSH_CID);
        if (cid != null) {
            CategoryStore.setPushCid(cid);
            fromPush = true;
            launch.removeExtra(EXTRA_PUSH_CID);
        }
    }
}
