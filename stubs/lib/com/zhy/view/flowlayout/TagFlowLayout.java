package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the zhy flow layout (not served by any registry): lays its tags out left to right
 * with their margins, wrapping into rows, takes them from a TagAdapter and reports a tapped tag.
 */
public class TagFlowLayout extends ViewGroup {

    /**
     * Hears a tap on the tag at a position.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TagFlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getTagView(this, i);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            // This stub adds the adapter's view itself as the child and keeps no checked state.
            // The zhy library instead wraps each tag in a selectable TagView frame, so getChildAt
            // returns that frame there.
            addView(tag);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    /**
     * A tag's width or height with its margins.
     */
    private static int outer(View child, boolean width) {
        MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();
        return width ? child.getMeasuredWidth() + margins.leftMargin + margins.rightMargin
                : child.getMeasuredHeight() + margins.topMargin + margins.bottomMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        // Children set to GONE are still measured and placed here and take row space, whereas the
        // zhy library's flow layout skips them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (x > 0 && x + outer(child, true) > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += outer(child, true);
            rowHeight = Math.max(rowHeight, outer(child, false));
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();
            int w = outer(child, true), h = outer(child, false);
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Rows here always start at the left padding, unlike the library, which offers a tag
            // gravity setting.
            child.layout(x + margins.leftMargin, y + margins.topMargin,
                    x + margins.leftMargin + child.getMeasuredWidth(), y + margins.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
