package com.melrezo.shoppingguide.util.navigation;

import android.content.Context;
import android.content.Intent;

import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.page.rank.SnapUpNewActivity;
import com.melrezo.shoppingguide.page.search.GoodsSearchProActivity;

/**
 * Hands on an entry by its jump data: jump type 2 is a keyword, handed to the search page to be
 * searched (act 1); jump type 3 is the rank screen, handed the jump value as "intent_title" (it
 * shows its own fixed title); jump type 1 is a category, whose goods list the API host shows.
 */
public class JumpNavigator {

    public static void jump(Context context, int jumpType, String jumpValue) {
        if (jumpType == 2) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(jumpValue);
            word.setDescribe(jumpValue);
            word.setAct(1);
            context.startActivity(new Intent(context, GoodsSearchProActivity.class).putExtra("intent_search_data_from", word));
        } else if (jumpType == 3) {
            context.startActivity(new Intent(context, SnapUpNewActivity.class).putExtra("intent_title", jumpValue));
        } else {
            HandOn.view(context, "goods/list", "cid", jumpValue);
        }
    }
}
