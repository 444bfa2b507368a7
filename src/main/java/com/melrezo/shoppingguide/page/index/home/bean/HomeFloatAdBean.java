package com.melrezo.shoppingguide.page.index.home.bean;

/**
 * The home page's float ad: its picture.
 */
public class HomeFloatAdBean {

    private String image;

    public String getImage() {
        return image;
    }
}
