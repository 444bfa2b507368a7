/*
 * Builds the rank screen's tabs from the server: init fetches the rank categories once and, when
 * they come back, makes one list page per category and pairs it with the category's name as its
 * tab title. The pages go to TabFragmentAdapter with the activity's own fragment manager, and the
 * tab layout follows the view pager.
 */
package com.melrezo.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;

import com.melrezo.shoppingguide.model.db.Today_Classify;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.rank.SnapUpActivityView;
import com.melrezo.shoppingguide.page.rank.SnapUpListFragment;
import com.melrezo.shoppingguide.ui.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The rank screen: the rank categories as tabs over one list page each. A failed load leaves the
 * screen without tabs; the failure is logged.
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {

    private final SnapUpActivityView view;

    public SnapUpPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        ApiCall.run(ApiClient.create(ApiClient.HOST).fetchRankCategories(ApiParams.route(view.getBaseActivity(), "rank/category")),
                new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        // Pages and titles are filled in the same loop, so index i of each belongs
                        // to the same category.
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (Today_Classify category : response.getData()) {
                            // Each page is made from its category's id alone.
                            pages.add(SnapUpListFragment.newInstance(category.getCid()));
                            titles.add(category.getName());
                        }
                        view.getViewPager().setAdapter(new TabFragmentAdapter(
                                view.getBaseActivity().getSupportFragmentManager(), pages, titles));
                        // Done after setAdapter, so the pager already holds the pages and titles
                        // when the tab layout is tied to it.
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }
                }, null);
    }
}
