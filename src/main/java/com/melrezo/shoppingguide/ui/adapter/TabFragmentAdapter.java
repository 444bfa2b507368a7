package com.melrezo.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of a pager with a tab strip: one fragment and one title per page.
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages;
    private final List<String> titles;
    private Fragment primary;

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
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primary = (Fragment) object;
    }

    /**
     * A page that comes back takes its saved user-visible hint (false) once it is added, over the
     * one that setPrimaryItem gave: the shown page is told again that it is visible.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (primary != null && !primary.getUserVisibleHint()) {
            primary.setUserVisibleHint(true);
        }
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
