package com.melrezo.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrezo.shoppingguide.util.session.DensityUtil;

/**
 * Space of the pick page's grid: half the space around each goods card (one column of the grid);
 * modules, which span the whole row, get none.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomeSpaceItemDecoration(Context context, int space) {
        this.space = DensityUtil.dip2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() == 1) {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
