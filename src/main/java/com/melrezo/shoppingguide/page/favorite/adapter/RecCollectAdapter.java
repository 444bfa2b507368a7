/*
 * Extends the goods card list for favourites by wrapping each card in a FrameLayout whose second
 * child is a check box. The selection is kept as a set of goods ids, not in the boxes, so it
 * survives views being recycled. The presenter switches manage mode, selects all or expired goods,
 * and reads getSelected to build a delete request.
 */
package com.melrezo.shoppingguide.page.favorite.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.melrezo.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.page.index.home.adapter.vh.GoodsCardVH;

import java.util.HashSet;
import java.util.Set;

/**
 * The favourites as goods cards; expired ones are dimmed. In manage mode each card has a check
 * box that selects it, and a tap on the card clicks its box.
 */
public class RecCollectAdapter extends RecGoodsListAdapter {

    private final Set<String> selected = new HashSet<>();
    private boolean managing;

    public void setManaging(boolean managing) {
        this.managing = managing;
        // Any mode change empties the selection, and the full rebind shows or hides every box.
        selected.clear();
        notifyDataSetChanged();
    }

    public Set<String> getSelected() {
        return selected;
    }

    /**
     * Selects all goods, or only the expired ones; unchecked selects none.
     */
    public void select(boolean checked, boolean expiredOnly) {
        selected.clear();
        // Testing checked in the loop condition leaves the set empty when unchecked. With three
        // goods, one of them expired, select(true, true) picks one id and select(true, false)
        // picks all three.
        for (int i = 0; checked && i < getItemCount(); i++) {
            CollectGoodsBean goods = (CollectGoodsBean) getItem(i);
            if (!expiredOnly || !goods.isValid()) {
                selected.add(goods.getId());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public GoodsCardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsCardVH card = super.onCreateViewHolder(parent, viewType);
        FrameLayout frame = new FrameLayout(parent.getContext());
        // The frame takes the card's layout params so it fills the grid cell as the card did. The
        // new holder's itemView is the frame, with the card at child 0 and the box at child 1,
        // which onBindViewHolder relies on.
        frame.setLayoutParams(card.itemView.getLayoutParams());
        frame.addView(card.itemView);
        frame.addView(new CheckBox(parent.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GoodsCardVH(frame);
    }

    @Override
    public void onBindViewHolder(GoodsCardVH holder, int position) {
        super.onBindViewHolder(holder, position);
        final CollectGoodsBean goods = (CollectGoodsBean) getItem(position);
        holder.itemView.setAlpha(goods.isValid() ? 1f : 0.5f);
        final CheckBox box = (CheckBox) ((FrameLayout) holder.itemView).getChildAt(1);
        box.setVisibility(managing ? View.VISIBLE : View.GONE);
        box.setOnCheckedChangeListener(null);
        // A recycled box's state is restored from the id set. setChecked does not fire the click
        // listener, so this does not toggle the selection.
        box.setChecked(selected.contains(goods.getId()));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click flips membership: remove returns false when the id was absent, which
                // then adds it.
                if (!selected.remove(goods.getId())) {
                    selected.add(goods.getId());
                }
            }
        });
        if (managing) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    box.performClick();
                }
            });
        }
    }
}
