/*
 * Loads the 9.9 tab from the API host with two requests sent at once. The navigation entries fill
 * a horizontal row, and the categories become tabs over one NineGoodsFragment each. Only the
 * categories request ends the loading view and pull to refresh, and only its failure shows the
 * error view; a failed navigation request is ignored. refresh runs the same load without the
 * loading view.
 */
package com.melrezo.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melrezo.shoppingguide.model.db.Today_Classify;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.nine.IndexNineView;
import com.melrezo.shoppingguide.page.index.nine.NineGoodsFragment;
import com.melrezo.shoppingguide.page.index.nine.adapter.RecNineNavigationAdapter;
import com.melrezo.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.melrezo.shoppingguide.ui.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The 9.9 tab: the navigation row, then the 9.9 categories as tabs over one goods page each.
 */
public class IndexNineNewPresenter implements NinePresenter {

    private final IndexNineView view;

    public IndexNineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void requestData(int code) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Any code other than 70002 hides the loading view, including the 70001 that refresh
        // passes.
        view.getLoadingLayout().setVisibility(code == 70002 ? View.VISIBLE : View.GONE);
        // One client serves both requests.
        ApiClient client = ApiClient.create(ApiClient.HOST);
        ApiCall.run(client.fetchNineNavigation(ApiParams.route(view.getHostActivity(), "nine/navigation")),
                new Action1<ApiResponse<List<NineNavigationBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NineNavigationBean>> response) {
                        // Each success sets the layout manager and a new adapter, replacing the
                        // earlier row.
                        view.getNavigationRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                                LinearLayoutManager.HORIZONTAL, false));
                        view.getNavigationRecycler().setAdapter(new RecNineNavigationAdapter(response.getData()));
                    }
                }, null);
        ApiCall.run(client.fetchNineCategories(ApiParams.route(view.getHostActivity(), "nine/category")),
                new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // Unlike the home tab, there is no pick page: every category, the first
                        // one included, gets a goods page with its cid. Example: two categories
                        // give two pages, each titled with its category's name.
                        for (Today_Classify category : response.getData()) {
                            pages.add(NineGoodsFragment.newInstance(category.getCid()));
                            titles.add(category.getName());
                        }
                        view.getViewPager().setAdapter(new TabFragmentAdapter(view.getSupportFragmentManager(), pages, titles));
                        view.getTabLayout().setViewPager(view.getViewPager());
                        // Only this request's answer stops the indicators; the navigation answer
                        // does not.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // The listener is set again on each failure, and a retry shows the loading
                        // view.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(70002);
                            }
                        });
                    }
                });
    }

    @Override
    public void refresh() {
        // 70001 keeps the loading view hidden; the categories answer stops the refresh indicator.
        requestData(70001);
    }
}
