/*
 * Drives the favourites tab through CollectView, and init must run first. init wires the grid, the
 * login and reload buttons, the manage toggle, both select-all boxes and delete, and leaves manage
 * mode off. loadData shows the signed-out panel or requests "favorite/list", and a delete request
 * goes the same way. show draws either answer: the counts, valid goods then expired ones, and a
 * manage state redrawn with an empty selection.
 */
package com.melrezo.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.favorite.CollectView;
import com.melrezo.shoppingguide.page.favorite.adapter.RecCollectAdapter;
import com.melrezo.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.melrezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.melrezo.shoppingguide.util.session.LoginChecker;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * The favourites tab: signed out, the not-logged-in panel; signed in, the user's favourites, valid
 * ones then expired ones, with their counts, and a manage mode that selects and deletes them.
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final RecCollectAdapter adapter = new RecCollectAdapter();
    /**
     * Mirrors the adapter's mode; the manage button toggles it, and show reapplies it after each
     * answer.
     */
    private boolean managing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Lays out two goods cards per row.
        view.getRecyclerGoodsList().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 2));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinear_not_login().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows the loading panel, unlike a 70001 load.
                loadData(70002);
            }
        });
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManaging(!managing);
            }
        });
        // Each box replaces the adapter's selection. Checked selects every goods, or only the
        // expired ones for the expired box; unchecked clears it.
        view.getCheckboxCollectAll().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                adapter.select(checked, false);
            }
        });
        view.getCheckboxCollectInvalid().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                adapter.select(checked, true);
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent with an empty selection. Selected ids go as one comma-joined
                // value, such as ids "12,15", and the answer redraws the list through show.
                if (!adapter.getSelected().isEmpty()) {
                    show(ApiClient.create(ApiClient.HOST).fetchFavorites(ApiParams.route(view.getHostActivity(),
                            "favorite/delete", "ids", TextUtils.join(",", adapter.getSelected()))));
                }
            }
        });
        setManaging(false);
    }

    private void setManaging(boolean managing) {
        this.managing = managing;
        view.getTvCollectManage().setText(managing ? R.string.collect_manage_done : R.string.collect_manage);
        int boxes = managing ? View.VISIBLE : View.GONE;
        view.getLinearAllCbx().setVisibility(boxes);
        view.getLinearInvalidCbx().setVisibility(boxes);
        view.getLinearCollectDelete().setVisibility(boxes);
        // Unchecking a box that was checked fires its listener, so adapter.select(false, ...)
        // clears the selection; adapter.setManaging clears it as well.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setManaging(managing);
    }

    @Override
    public void loadData(int code) {
        // Login is checked on each load, so signing in or out is picked up the next time the tab
        // loads.
        boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
        view.getLinear_not_login().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            return;
        }
        // Hides a previous failure's reload panel before the new request.
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (code == 70002) {
            view.getTvLoadingMessage().setText(R.string.loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        show(ApiClient.create(ApiClient.HOST).fetchFavorites(ApiParams.route(view.getHostActivity(), "favorite/list")));
    }

    /**
     * Shows the favourites that the request answers, valid ones first, and their counts.
     */
    private void show(Observable<ApiResponse<List<CollectGoodsBean>>> request) {
        ApiCall.run(request, new Action1<ApiResponse<List<CollectGoodsBean>>>() {
            @Override
            public void call(ApiResponse<List<CollectGoodsBean>> response) {
                List<CollectGoodsBean> valid = new ArrayList<>();
                List<CollectGoodsBean> expired = new ArrayList<>();
                // Splits the answer by isValid so the adapter gets valid goods first. With 5 valid
                // and 2 expired, the counts read "7" and "2" and the grid shows the 5, then the 2.
                for (CollectGoodsBean goods : response.getData()) {
                    (goods.isValid() ? valid : expired).add(goods);
                }
                view.getTvCollectAllNum().setText(String.valueOf(valid.size() + expired.size()));
                view.getTvCollectInvalidNum().setText(String.valueOf(expired.size()));
                valid.addAll(expired);
                adapter.setData(valid);
                // Keeps the current mode but resets both boxes and the selection, so no id of
                // goods that the new list no longer holds stays selected.
                setManaging(managing);
                view.getLinearLoading().setVisibility(View.GONE);
                // Stops a pull-to-refresh spinner as well as the loading panel, whichever one
                // started the load.
                view.getSwipeToLoadLayout().setRefreshing(false);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the list keeps what it showed, and the reload panel offers a 70002
                // retry.
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }
}
