/*
 * Pages the category tab. Each position builds a fresh CategoryLevel2Fragment from the matching
 * CategoryLevel2Base, and FragmentStatePagerAdapter saves and destroys those pages as they leave
 * the pager.
 */
package com.melrezo.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melrezo.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.melrezo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * The category tab's pages: one CategoryLevel2Fragment per first-level category.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> categoryList;

    public CategoryLevel2FgAdapter(FragmentManager manager, List<CategoryLevel2Base> categoryList) {
        super(manager);
        this.categoryList = categoryList;
    }

    /**
     * Swaps the whole list and asks the pager to refresh; together with getItemPosition this
     * rebuilds every page that is shown.
     */
    public void setCategoryList(List<CategoryLevel2Base> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categoryList.get(position));
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so pages are recreated from the new list instead of keeping the old categories.
        return POSITION_NONE;
    }
}
