/*
 * Shows one round's goods as a one-column GoodsPageFragment, fetched page by page from the
 * ddq/goods route with the round given to newInstance. The float button, float count and to-top
 * views it returns are read from static getters on IndexDdqNewFragment rather than from this
 * fragment's own layout.
 */
package com.melrezo.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.view.View;

import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.ui.fragment.base.GoodsPageFragment;

import java.util.List;

import rx.Observable;

/**
 * A DDQ round's page: the round's goods in one column, with IndexDdqNewFragment's float buttons.
 */
public class DdqRoundFragment extends GoodsPageFragment {

    public static DdqRoundFragment newInstance(int round) {
        Bundle args = new Bundle();
        args.putInt("round", round);
        DdqRoundFragment fragment = new DdqRoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int columns() {
        return 1;
    }

    @Override
    public Observable<ApiResponse<List<NormGoodsBean>>> request(int page, int size) {
        // The round is read from the arguments on every request, so the fragment must be built by
        // newInstance; page and size go into the route as given.
        return ApiClient.create(ApiClient.HOST).fetchDdqGoods(ApiParams.route(activity, "ddq/goods",
                "round", getArguments().getInt("round"), "page", page, "size", size));
    }

    @Override
    protected View floatButton() {
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    protected View floatNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    protected View floatToTop() {
        return IndexDdqNewFragment.getToTopLayout();
    }
}
