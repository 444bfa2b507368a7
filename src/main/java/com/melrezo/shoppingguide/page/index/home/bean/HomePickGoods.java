/*
 * Pairs a list of NormGoodsBean items with a long saving value as plain fields; the list is null
 * and saving is zero until their setters run.
 */
package com.melrezo.shoppingguide.page.index.home.bean;

import com.melrezo.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
