package com.melrezo.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.melrezo.shoppingguide.util.recycler.FloatButtonScroller;
import com.melrezo.shoppingguide.util.recycler.PageLoader;

import java.util.List;

import rx.functions.Action1;

/**
 * A 9.9 category's page: its 9.9 goods in two columns, loaded once the page is seen and more at
 * the end of the list, with IndexNineNewFragment's float buttons.
 */
public class NineGoodsFragment extends BaseFragment {

    private final PageLoader pages = new PageLoader(10);
    private RecyclerView list;
    private RecGoodsListAdapter adapter;
    private FloatButtonScroller scroller;

    public static NineGoodsFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_round, container, false);
    }

    @Override
    protected void initView() {
        list = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new RecGoodsListAdapter();
        list.setAdapter(adapter);
        isPrepared = true;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared || scroller != null) {
            return;
        }
        scroller = new FloatButtonScroller(list, IndexNineNewFragment.getFloatBtn(), IndexNineNewFragment.getFloatBtnNum(),
                (TextView) IndexNineNewFragment.getFloatBtnNum().findViewById(R.id.tv_float_btn_num_current),
                (TextView) IndexNineNewFragment.getFloatBtnNum().findViewById(R.id.tv_float_btn_num_total),
                IndexNineNewFragment.getFloatBtnToTop(), new Runnable() {
            @Override
            public void run() {
                loadGoods(pages.nextPage());
            }
        });
        loadGoods(1);
    }

    private void loadGoods(final int next) {
        if (!pages.start(next)) {
            return;
        }
        ApiCall.run(ApiClient.create(ApiClient.HOST).fetchNineGoods(ApiParams.route(activity, "nine/goods",
                "cid", getArguments().getInt("cid"), "page", next, "size", pages.getPageSize())),
                new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        pages.loaded(next, response.getTotal());
                        if (next == 1) {
                            adapter.setData(response.getData());
                        } else {
                            adapter.addData(response.getData());
                        }
                        scroller.setTotal(response.getTotal());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        pages.failed();
                    }
                });
    }
}
