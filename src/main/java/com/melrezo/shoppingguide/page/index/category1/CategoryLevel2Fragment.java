/*
 * Shows one first-level category's items as a three-column grid. newInstance stores the
 * CategoryLevel2Base in the argument Bundle under "category", which works because that class is
 * Serializable, and onCreateView reads it back under the same key. A fragment must therefore be
 * made through newInstance, since otherwise getArguments() returns null when the view is built.
 */
package com.melrezo.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.category1.adapter.RecCategoryLevel2Adapter;
import com.melrezo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

/**
 * A page of the category tab: the items of one first-level category, in the order given.
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base category) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the RecyclerView itself, because it is cast and returned as
        // the whole view.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        CategoryLevel2Base category = (CategoryLevel2Base) getArguments().getSerializable("category");
        RecCategoryLevel2Adapter adapter = new RecCategoryLevel2Adapter(category.getCategoryLevel2());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The adapter's lookup splits the 3 spans: type-1 items take one column and every other
        // type takes the full row.
        layoutManager.setSpanSizeLookup(adapter.spanSizes());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        return list;
    }
}
