package com.melrezo.shoppingguide.page.favorite.bean;

import com.melrezo.shoppingguide.model.NormGoodsBean;

/**
 * A favourite goods: a goods card that is valid, or expired.
 */
public class CollectGoodsBean extends NormGoodsBean {

    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
