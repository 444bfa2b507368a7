package com.melrezo.shoppingguide.page.index.personal.bean;

/**
 * What sharing the app sends: a title, a text and a link.
 */
public class AppShareBean {

    private String title;
    private String text;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
