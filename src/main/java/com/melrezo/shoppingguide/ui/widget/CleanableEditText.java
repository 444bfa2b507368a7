/*
 * Shows a clear mark as the right compound drawable whenever the text is non-empty, and empties
 * the text when a touch is released over that mark. The box listens to its own text changes, and
 * afterTextChanged swaps only the right drawable. onTouchEvent first checks that the mark is
 * showing before treating a touch as a tap on it.
 */
package com.melrezo.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app455205.R;

/**
 * An edit box that shows a clear mark at its end while it holds text; tapping the mark empties it.
 */
public class CleanableEditText extends EditText implements TextWatcher {

    private final Drawable clearMark;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearMark = getResources().getDrawable(R.drawable.shape_edit_clear);
        // Needed because setCompoundDrawables draws the drawable with its own bounds, unlike the
        // intrinsic-bounds variant.
        clearMark.setBounds(0, 0, clearMark.getIntrinsicWidth(), clearMark.getIntrinsicHeight());
        addTextChangedListener(this);
        // Matches the mark to any text set from XML before the listener existed.
        afterTextChanged(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the right edge. For example, with width 300, right padding 10 and a mark
        // 40 wide, a release at any x greater than 250 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearMark.getIntrinsicWidth()) {
            // Emptying the text fires afterTextChanged, which removes the mark.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], s.length() > 0 ? clearMark : null, drawables[3]);
    }
}
