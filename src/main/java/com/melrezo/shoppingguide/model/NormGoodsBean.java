package com.melrezo.shoppingguide.model;

/**
 * A goods card: id, category, title, picture, prices, coupon and sales; overdue 0 means it can no
 * longer be opened.
 */
public class NormGoodsBean {

    private String id;
    private int cid;
    private String title;
    private String pic;
    private double original_price;
    private double price;
    private int coupon_value;
    private int sales;
    private int overdue;

    public String getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getPrice() {
        return price;
    }

    public int getCoupon_value() {
        return coupon_value;
    }

    public int getSales() {
        return sales;
    }

    public int getOverdue() {
        return overdue;
    }
}
