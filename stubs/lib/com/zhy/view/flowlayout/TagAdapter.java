package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the zhy flow layout's adapter: gives a view per tag; notifyDataChanged redraws.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * This stub takes a TagFlowLayout here; the library's adapter takes its FlowLayout base class.
     */
    public abstract View getView(TagFlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    View getTagView(TagFlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }
}
