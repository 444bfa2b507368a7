package com.melrezo.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.util.recycler.FloatButtonScroller;
import com.melrezo.shoppingguide.util.recycler.PageLoader;


/**
 * A pager page of goods cards: loaded once the page is seen, more at the end of the list, with
 * the float buttons of the tab that holds it.
 */
public abstract class GoodsPageFragment extends BaseFragment implements PageLoader.Request {

    private final PageLoader pages = new PageLoader(10);
    private RecyclerView list;
    private RecGoodsListAdapter adapter;
    private FloatButtonScroller scroller;

    /**
     * How many columns of cards.
     */
    protected abstract int columns();

    protected abstract View floatButton();

    /**
     * The float button's current/total layout, which holds the two number texts.
     */
    protected abstract View floatNumLayout();

    protected abstract View floatToTop();

    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_page, container, false);
    }

    @Override
    protected void initView() {
        list = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new GridLayoutManager(activity, columns()));
        adapter = new RecGoodsListAdapter();
        list.setAdapter(adapter);
        View numLayout = floatNumLayout();
        scroller = new FloatButtonScroller(list, floatButton(), numLayout,
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total), floatToTop(), new Runnable() {
            @Override
            public void run() {
                loadGoods(pages.nextPage());
            }
        });
        isPrepared = true;
    }

    /**
     * A shown page takes the float buttons, and loads while its list is empty: its view is new,
     * or its last load failed.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        scroller.show();
        if (adapter.getItemCount() == 0) {
            loadGoods(1);
        }
    }

    private void loadGoods(int next) {
        pages.load(next, this, adapter, scroller, null);
    }
}
