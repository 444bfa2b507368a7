package com.melrezo.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrezo.shoppingguide.util.session.DensityUtil;

/**
 * Space around a list's items, space dp wide. Type 10021 is a horizontal row (space after each
 * item); the other types space each item on all sides by half the space.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        this.space = DensityUtil.dip2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10021) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
