/*
 * Supplies, for each tab position, its title, badge, icon resource and width, plus how many
 * positions there are.
 */
package com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabProvider {
  TabModel.TabTitle getTab(int position);

  TabModel.TabBadge getBadge(int position);

  int getTabIconRes(int position);

  int getTabWidth(int position);

  int getCount();
}
