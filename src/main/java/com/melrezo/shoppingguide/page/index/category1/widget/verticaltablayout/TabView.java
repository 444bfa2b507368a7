/*
 * Draws one tab of VerticalTabLayout as a single centred TextView that fills the tab. The text
 * comes from TabTitle, with a positive badge number appended after a space. The checked state is
 * kept in a field, and setChecked repaints both the text colour and the background each time it is
 * called.
 */
package com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;

/**
 * A tab of VerticalTabLayout: its title, marked (colour and background) while checked.
 */
public class TabView extends TabItemView {

    private final TextView title;
    private boolean checked;

    public TabView(Context context, TabModel.TabTitle tabTitle, TabModel.TabBadge badge) {
        super(context);
        title = new TextView(context);
        // A null title gives empty text. Example: a null title with badge 3 shows " 3", while
        // "Shoes" with badge 0 shows just "Shoes".
        String text = tabTitle == null ? "" : tabTitle.getContent();
        title.setText(badge != null && badge.getNumber() > 0 ? text + " " + badge.getNumber() : text);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts unchecked so that the unselected colours are applied before any selection.
        setChecked(false);
    }

    public TextView getTitleView() {
        return title;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setTextColor(getResources().getColor(checked ? R.color.color_theme : R.color.color_big_title));
        setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_search_tag));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the colours follow the flipped state.
        setChecked(!checked);
    }
}
