package com.melrezo.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ui.activity.base.BaseActivity;
import com.melrezo.shoppingguide.util.session.ClipboardUtil;

/**
 * The search screen: DtkSearchFragment and AllSearchFragment as the two pages of a pager. The
 * Goods_Search_Hot_New handed in "intent_search_data_from" is the hint of their search boxes, or,
 * with act 1, the word that DtkSearchFragment searches at once.
 */
public class GoodsSearchProActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ClipboardUtil.init(this);
        final Fragment[] pages = {DtkSearchFragment.newInstance("dtk"), AllSearchFragment.newInstance("all")};
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
