package com.melrezo.shoppingguide.page.index.personal.bean;

/**
 * The signed-in user's block: name, logo and the money saved.
 */
public class PersonalUserBean {

    private String name;
    private String logo;
    private double saved_money;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public double getSaved_money() {
        return saved_money;
    }
}
