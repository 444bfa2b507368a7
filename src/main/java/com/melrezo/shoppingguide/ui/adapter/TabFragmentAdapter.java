package com.melrezo.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a pager with a tab strip: one fragment and one title per page.
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages;
    private final List<String> titles;

    public TabFragmentAdapter(FragmentManager manager, List<Fragment> pages, List<String> titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
