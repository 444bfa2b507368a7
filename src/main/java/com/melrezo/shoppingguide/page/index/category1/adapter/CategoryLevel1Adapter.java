/*
 * Feeds VerticalTabLayout one tab per first-level category, read live from the list it was given,
 * so getCount and getTab follow that list's current size and contents.
 */
package com.melrezo.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.melrezo.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabModel;
import com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabProvider;

import java.util.List;

/**
 * The category tab's tabs: one per first-level category, titled by its name, with no badge or icon.
 */
public class CategoryLevel1Adapter implements TabProvider {

    private final List<CategoryLevel1> categories;

    public CategoryLevel1Adapter(Activity activity, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public TabModel.TabTitle getTab(int position) {
        // position must lie in 0..getCount()-1, or the list's get throws.
        return new TabModel.TabTitle(categories.get(position).getTitle());
    }

    @Override
    public TabModel.TabBadge getBadge(int position) {
        // null means no badge, so TabView shows the title alone.
        return null;
    }

    @Override
    public int getTabIconRes(int position) {
        // VerticalTabLayout as shown never asks for icon or width, sizing tabs by its own tab
        // height instead.
        return 0;
    }

    @Override
    public int getTabWidth(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
