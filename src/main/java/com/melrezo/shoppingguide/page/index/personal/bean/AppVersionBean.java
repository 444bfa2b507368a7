package com.melrezo.shoppingguide.page.index.personal.bean;

/**
 * The newest version of the app: its code, name, notification and package address.
 */
public class AppVersionBean {

    private int version_code;
    private String version_name;
    private String notification;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getNotification() {
        return notification;
    }

    public String getUrl() {
        return url;
    }
}
