package com.melrezo.shoppingguide.page.footprint;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ui.activity.base.BackTitleActivity;

/**
 * The footprint screen (goods browsed): its title bar, whose back closes it.
 */
public class BrowseGoodsActivity extends BackTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }
}
