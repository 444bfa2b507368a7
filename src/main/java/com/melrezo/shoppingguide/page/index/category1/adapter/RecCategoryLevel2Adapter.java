/*
 * Binds a page's CategoryLevel2 items into a three-span RecyclerView grid. Each item's item_type
 * picks both its layout and its width: 4 inflates the title layout, 2 the banner layout and
 * anything else the sub layout, while type 1 takes one span and every other type the full three.
 * Binding fills whichever of the title text and picture exist in the inflated layout, then sets a
 * tap that passes the item's jump type and value to JumpNavigator.
 */
package com.melrezo.shoppingguide.page.index.category1.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.melrezo.shoppingguide.util.navigation.JumpNavigator;
import com.melrezo.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * A category page's items in a three-column grid: the title and the banner across the row, the
 * sub classes with icon and name. A tapped item is handed on by its jump data.
 */
public class RecCategoryLevel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CategoryLevel2> items;

    public RecCategoryLevel2Adapter(List<CategoryLevel2> items) {
        this.items = items;
    }

    public GridLayoutManager.SpanSizeLookup spanSizes() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: types 4, 2, 1, 1, 1 give spans 3, 3, 1, 1, 1, which makes a full title
                // row, a full banner row, then three sub items side by side.
                return items.get(position).getItem_type() == 1 ? 1 : 3;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItem_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 4 ? R.layout.item_category_level2_title
                : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_sub;
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; child
        // views are looked up at bind time rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so that the click listener keeps this position's item.
        final CategoryLevel2 item = items.get(position);
        View view = holder.itemView;
        TextView title = (TextView) view.findViewById(R.id.tv_category_level2_title);
        ImageView pic = (ImageView) view.findViewById(R.id.img_category_level2_pic);
        // The null checks let one bind path serve all three layouts, each of which may lack the
        // title or the picture view.
        if (title != null) {
            title.setText(item.getTitle());
        }
        if (pic != null) {
            ImageLoader.loadImage(view.getContext(), item.getPic(), pic);
        }
        // Set on every bind, so a recycled row always jumps with its current item's data.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.jump(v.getContext(), item.getJump_type(), item.getJump_value());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
