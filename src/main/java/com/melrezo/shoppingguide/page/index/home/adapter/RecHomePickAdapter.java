/*
 * Lays out the pick page in one RecyclerView: the accepted modules first, at positions 0 to
 * modules.size()-1, then the goods after them. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on that split. spanSizes gives each module a full two-span row and
 * each goods card one span, so it expects a grid of two spans. Modules, saving and goods are set
 * separately, and each setter refreshes the whole list.
 */
package com.melrezo.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.page.index.home.adapter.vh.GoodsCardVH;
import com.melrezo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.melrezo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick page's list: the home modules (super brand, recommend title with the saved total),
 * each across the whole row, then the pick goods as cards.
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SUPER_BRAND = 1;
    private static final int TYPE_RECOMMEND_TITLE = 2;
    /**
     * Also the result for a module of unknown type, which setModules then drops.
     */
    private static final int TYPE_GOODS = 3;

    private final Activity activity;
    private final List<HomePageModulesListBean> modules = new ArrayList<>();
    private final List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Handed as text to the recommend title holder on bind; stays "0" until setSaving.
     */
    private String saving = "0";

    public RecHomePickAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Modules of an unknown type are left out.
     */
    public void setModules(List<HomePageModulesListBean> data) {
        modules.clear();
        for (HomePageModulesListBean module : data) {
            // Keeps only super_brand and recommend_title modules, so a position below
            // modules.size() never maps to TYPE_GOODS.
            if (moduleType(module) != TYPE_GOODS) {
                modules.add(module);
            }
        }
        notifyDataSetChanged();
    }

    public int getModuleCount() {
        return modules.size();
    }

    public void setSaving(long saving) {
        this.saving = String.valueOf(saving);
        notifyDataSetChanged();
    }

    /**
     * append false replaces the goods and true adds the next page after them; the modules are left
     * unchanged either way.
     */
    public void setGoods(List<NormGoodsBean> data, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Modules take both columns of the grid, goods one.
     */
    public GridLayoutManager.SpanSizeLookup spanSizes() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with 2 modules and 3 goods: positions 0 and 1 span 2, and positions 2, 3
                // and 4 span 1 each.
                return getItemViewType(position) == TYPE_GOODS ? 1 : 2;
            }
        };
    }

    private static int moduleType(HomePageModulesListBean module) {
        if ("super_brand".equals(module.getModule_type())) {
            return TYPE_SUPER_BRAND;
        }
        // The constant is compared first, so a null module type falls through to TYPE_GOODS
        // instead of throwing.
        return "recommend_title".equals(module.getModule_type()) ? TYPE_RECOMMEND_TITLE : TYPE_GOODS;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the modules is a goods card.
        return position < modules.size() ? moduleType(modules.get(position)) : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SUPER_BRAND) {
            return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_home_module_super_brand, parent, false), activity);
        }
        if (viewType == TYPE_RECOMMEND_TITLE) {
            return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.item_home_module_recommend_title, parent, false), activity);
        }
        return new GoodsCardVH(inflater.inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class: module holders index the modules directly, while goods
        // subtract the module count. Example: with 2 modules, position 4 binds goods.get(2).
        if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).bind(modules.get(position));
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bind(modules.get(position), saving);
        } else {
            ((GoodsCardVH) holder).bind(goods.get(position - modules.size()));
        }
    }

    @Override
    public int getItemCount() {
        return modules.size() + goods.size();
    }
}
