package com.melrezo.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melrezo.shoppingguide.page.index.home.adapter.vh.GoodsCardVH;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.melrezo.shoppingguide.util.session.DensityUtil;

import java.util.List;

/**
 * The super-brand module's row of goods cards; a tapped card is told to the click listener.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecGoodsListAdapter {

    /**
     * Hears a tap on the card at a position.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private OnItemClickListener listener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goods) {
        setData(goods);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return (HomePageModulesDataBean.NormGoodsBean) super.getItem(position);
    }

    @Override
    public GoodsCardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsCardVH holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.getLayoutParams().width = DensityUtil.dip2px(120);
        return holder;
    }

    /**
     * Binds the card, then puts this row's click listener in place of the card's own tap.
     */
    @Override
    public void onBindViewHolder(final GoodsCardVH holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
