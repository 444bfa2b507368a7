package com.melrezo.shoppingguide.page.index.nine.bean;

/**
 * An entry of the 9.9 tab's navigation row: icon, name and jump data.
 */
public class NineNavigationBean {

    private String name;
    private String icon;
    private int jump_type;
    private String jump_value;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
