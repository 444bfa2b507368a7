package com.melrezo.shoppingguide.util.navigation;

import android.app.Activity;

import com.melrezo.shoppingguide.model.IntentGoodsDetailBean;

/**
 * Opens a goods' detail, which the API host shows.
 */
public class GoodsDetailNavigator {

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        HandOn.view(activity, "goods/detail", "id", bean.getId(), "from_type", String.valueOf(bean.getFromType()));
    }
}
