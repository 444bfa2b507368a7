/*
 * An abstract FrameLayout that is also Checkable; its constructor only passes on the context, so
 * concrete subclasses must supply the checked-state methods.
 */
package com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabItemView extends FrameLayout implements Checkable {
  public TabItemView(Context context) {
    super(context);
  }
}
