package com.melrezo.shoppingguide.util.navigation;

import android.content.Context;

import com.melrezo.shoppingguide.model.IntentGoodsDetailBean;

/**
 * Opens a goods' detail, which the API host shows.
 */
public class GoodsDetailNavigator {

    public static void toGoodsDetail(Context context, IntentGoodsDetailBean bean) {
        HandOn.view(context, "goods/detail", "id", bean.getId(), "from_type", String.valueOf(bean.getFromType()));
    }
}
