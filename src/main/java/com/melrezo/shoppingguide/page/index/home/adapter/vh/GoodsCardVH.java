/*
 * Looks up its six child views once in the constructor and fills them on every bind. bind formats
 * both prices with PriceFormatter behind a ¥ sign, and fills the coupon and sales texts from
 * string resources using the raw values as format arguments. It then sets a new click listener
 * that passes GoodsDetailNavigator an IntentGoodsDetailBean carrying only the goods' id.
 */
package com.melrezo.shoppingguide.page.index.home.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.IntentGoodsDetailBean;
import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.util.format.PriceFormatter;
import com.melrezo.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.melrezo.shoppingguide.util.picload.ImageLoader;

/**
 * A goods card: picture, title, price after coupon, original price, coupon and sales. A tap opens
 * the goods' detail, unless its overdue is 0.
 */
public class GoodsCardVH extends RecyclerView.ViewHolder {

    private final ImageView pic;
    private final TextView title;
    private final TextView price;
    private final TextView originalPrice;
    private final TextView coupon;
    private final TextView sales;

    public GoodsCardVH(View itemView) {
        super(itemView);
        // item_goods must contain all six ids; otherwise a field is null and bind fails when it
        // sets that view.
        pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
        title = (TextView) itemView.findViewById(R.id.tv_goods_title);
        price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
        coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
        sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
    }

    /**
     * goods is final because the click listener keeps it; each rebind replaces the listener, so a
     * recycled card always opens its current goods.
     */
    public void bind(final NormGoodsBean goods) {
        ImageLoader.loadImage(itemView.getContext(), goods.getPic(), pic);
        title.setText(goods.getTitle());
        price.setText("¥" + PriceFormatter.format(goods.getPrice()));
        originalPrice.setText("¥" + PriceFormatter.format(goods.getOriginal_price()));
        coupon.setText(itemView.getResources().getString(R.string.goods_coupon, goods.getCoupon_value()));
        sales.setText(itemView.getResources().getString(R.string.goods_sales, goods.getSales()));
        // RecHomePickSuperBrandGoodsAdapter sets its own listener after this bind, which replaces
        // this one for its cards.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card with overdue 0 ignores taps; any other value, negatives included, opens
                // the detail.
                if (goods.getOverdue() != 0) {
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    // Only the id is carried to the detail screen.
                    intentBean.setId(goods.getId());
                    GoodsDetailNavigator.toGoodsDetail(itemView.getContext(), intentBean);
                }
            }
        });
    }
}
