/*
 * Loads the DDQ round list and turns it into the tab's pager. loadData shows the loading layout
 * and requests ddq/rounds through ApiCall. On success it builds one DdqRoundFragment per round,
 * titled with the time and status on two lines, sets them on the view pager, moves to the current
 * round and links the indicator. On failure it hides the loading layout and shows the error
 * layout, whose button calls loadData again.
 */
package com.melrezo.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.ddq.DdqRoundFragment;
import com.melrezo.shoppingguide.page.index.ddq.IndexDdqView;
import com.melrezo.shoppingguide.page.index.ddq.bean.DdqRoundBean;
import com.melrezo.shoppingguide.ui.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The DDQ tab: the rounds in the indicator over one page each, starting on the current round.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // Hidden at the start so that a retry from the error button does not leave the error
        // layout showing over the new loading state.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiCall.run(ApiClient.create(ApiClient.HOST).fetchDdqRounds(ApiParams.route(view.getHostActivity(), "ddq/rounds")),
                new Action1<ApiResponse<List<DdqRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<DdqRoundBean>> response) {
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // Stays 0 when no round is marked current or the list is empty; if several
                        // rounds are current, the last one wins. Example: rounds A, B (current), C
                        // give current = 1.
                        int current = 0;
                        for (DdqRoundBean round : response.getData()) {
                            if (round.isCurrent()) {
                                // Taken before the add, so it equals the index this round's page
                                // is about to get.
                                current = pages.size();
                            }
                            pages.add(DdqRoundFragment.newInstance(round.getRound()));
                            titles.add(round.getTime() + "\n" + round.getStatus());
                        }
                        view.getViewPager().setAdapter(new TabFragmentAdapter(view.getSupportFragmentManager(), pages, titles));
                        view.getViewPager().setCurrentItem(current);
                        view.getIndicatorView().setViewPager(view.getViewPager());
                        // Loading is hidden only after the pager is filled.
                        view.getLoadingLayout().setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // setOnClickListener replaces the listener on each failure rather than
                        // adding one, so repeated failures still give one reload per tap.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                });
    }
}
