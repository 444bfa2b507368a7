/*
 * Binds a list of navigation entries to rows that show each entry's name and icon. A tapped row
 * passes its entry's jump type and value to JumpNavigator. The list is used as given, and one view
 * type serves all rows.
 */
package com.melrezo.shoppingguide.page.index.nine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.melrezo.shoppingguide.util.navigation.JumpNavigator;
import com.melrezo.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * The 9.9 tab's navigation row: icon and name; a tapped entry is handed on by its jump data.
 */
public class RecNineNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<NineNavigationBean> entries;

    public RecNineNavigationAdapter(List<NineNavigationBean> entries) {
        this.entries = entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract in the support library, so an empty anonymous subclass wraps the
        // inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_level2_sub, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NineNavigationBean entry = entries.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_category_level2_title)).setText(entry.getName());
        ImageLoader.loadImage(holder.itemView.getContext(), entry.getIcon(),
                (ImageView) holder.itemView.findViewById(R.id.img_category_level2_pic));
        // The row layout's width is overridden so that each entry takes only its content's width
        // in the horizontal row.
        holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entry is captured for each bind, so a recycled row gets a new listener with its
                // new entry.
                JumpNavigator.jump(v.getContext(), entry.getJump_type(), entry.getJump_value());
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
