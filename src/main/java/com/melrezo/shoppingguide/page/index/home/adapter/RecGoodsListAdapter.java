/*
 * Keeps its own list of goods and shows each one as a GoodsCardVH inflated from item_goods.
 * setData clears that list and then hands off to addData, so both paths end in one full
 * notifyDataSetChanged. The caller's items are added into the internal list, and the caller's list
 * itself is not kept.
 */
package com.melrezo.shoppingguide.page.index.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.page.index.home.adapter.vh.GoodsCardVH;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of goods cards; setData replaces the goods, addData appends a further page.
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<GoodsCardVH> {

    private final List<NormGoodsBean> goods = new ArrayList<>();

    /**
     * Takes lists of NormGoodsBean subtypes; RecHomePickSuperBrandGoodsAdapter relies on this when
     * it casts items back in getItem.
     */
    public void setData(List<? extends NormGoodsBean> data) {
        goods.clear();
        addData(data);
    }

    public void addData(List<? extends NormGoodsBean> data) {
        goods.addAll(data);
        // A full refresh on every append; no changed ranges are reported.
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public GoodsCardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsCardVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsCardVH holder, int position) {
        holder.bind(goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
