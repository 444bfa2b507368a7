/*
 * A goods page for one 9.9 category. GoodsPageFragment drives the paging and calls request for
 * each page, while this class supplies the column count, the category's request and the float
 * button views.
 */
package com.melrezo.shoppingguide.page.index.nine;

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
 * A 9.9 category's page: its 9.9 goods in two columns, with IndexNineNewFragment's float buttons.
 */
public class NineGoodsFragment extends GoodsPageFragment {

    /**
     * The cid is kept in the arguments, which Android restores when it recreates the fragment.
     */
    public static NineGoodsFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int columns() {
        return 2;
    }

    @Override
    public Observable<ApiResponse<List<NormGoodsBean>>> request(int page, int size) {
        // page and size come from the base class; the cid is read from the arguments on each
        // request.
        return ApiClient.create(ApiClient.HOST).fetchNineGoods(ApiParams.route(activity, "nine/goods",
                "cid", getArguments().getInt("cid"), "page", page, "size", size));
    }

    @Override
    protected View floatButton() {
        // The float views come from IndexNineNewFragment's static getters rather than from this
        // page's own layout.
        return IndexNineNewFragment.getFloatBtn();
    }

    @Override
    protected View floatNumLayout() {
        return IndexNineNewFragment.getFloatBtnNum();
    }

    @Override
    protected View floatToTop() {
        return IndexNineNewFragment.getFloatBtnToTop();
    }
}
