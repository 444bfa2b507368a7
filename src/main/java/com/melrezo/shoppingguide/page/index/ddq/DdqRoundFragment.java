package com.melrezo.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.List;

import rx.functions.Action1;

/**
 * A DDQ round's page: the round's goods, loaded once the page is seen, with IndexDdqNewFragment's
 * float buttons.
 */
public class DdqRoundFragment extends BaseFragment {

    private RecyclerView list;
    private RecGoodsListAdapter adapter;

    public static DdqRoundFragment newInstance(int round) {
        Bundle args = new Bundle();
        args.putInt("round", round);
        DdqRoundFragment fragment = new DdqRoundFragment();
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
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecGoodsListAdapter();
        list.setAdapter(adapter);
        isPrepared = true;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared || adapter.getItemCount() > 0) {
            return;
        }
        final FloatButtonScroller scroller = new FloatButtonScroller(list, IndexDdqNewFragment.getFloatBtnLayout(),
                IndexDdqNewFragment.getFloatBtnNumLayout(),
                (TextView) IndexDdqNewFragment.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current),
                (TextView) IndexDdqNewFragment.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total),
                IndexDdqNewFragment.getToTopLayout(), null);
        ApiCall.run(ApiClient.create(ApiClient.HOST).fetchDdqGoods(ApiParams.route(activity, "ddq/goods",
                "round", getArguments().getInt("round"))),
                new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        adapter.setData(response.getData());
                        scroller.setTotal(response.getTotal());
                    }
                }, null);
    }
}
