/*
 * Holds one home-page module's display settings: title and subtitle text, background colour and
 * image, outer margins, inner paddings, width unit, size, items per row, close-button options and
 * a logo. It is a plain mutable holder with one getter and one setter per field and no logic
 * between them. Every String field starts non-null and every int field starts at zero, either by
 * its initializer or by Java's default, so an instance that was never filled reads as empty rather
 * than failing. Flags such as title_visible and close_btn are ints, not booleans.
 */
package com.melrezo.shoppingguide.page.index.home.bean;

public class HomePageModulesInfoBean {

    // 模块标题
    private String title = "";

    // 模块副标题
    private String subtitle = "";

    // 标题是否显示
    private int title_visible = 0;

    // 背景颜色
    private String bg_color = "";

    // 背景图名称
    private String bg_image = "";

    // 距上边距
    private int margin_top = 0;

    // 距下边距
    private int margin_bottom = 0;

    // box-左边距
    private int margin_left = 0;

    // box-右边距
    private int margin_right = 0;

    // box-左间距
    private int padding_left = 0;

    // box-右间距
    private int padding_right = 0;

    // 内容-box上间距
    private int padding_top = 0;

    // 内容-box下间距
    private int padding_bottom = 0;

    // 模块内容宽度单位
    private int width_unit = 0;

    // 模块宽度
    private int module_width = 0;

    // 模块高度
    private int module_height = 0;

    // 每行个数
    private int row_quantity = 0;

    // 是否允许关闭
    private int close_btn;

    // 关闭按钮与边界间距
    private int btn_interval;

    // 关闭后再打开
    private int after_close;

    /**
     * Starts non-null like the other text fields, so getLogo returns a non-null value until
     * setLogo is handed null.
     */
    private String logo = "";

    /**
     * after_close, close_btn and btn_interval have no initializer, so their getters return Java's
     * default 0 until they are set.
     */
    public int getAfter_close() {
        return after_close;
    }

    /**
     * Returns the colour exactly as stored; neither this getter nor setBg_color checks its format.
     */
    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Margin and padding getters return raw ints with no unit attached; width_unit is a separate
     * field, and nothing here applies it to them.
     */
    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    /**
     * Zero until set, so an unfilled module reports no items per row.
     */
    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    /**
     * Setters store their argument as given, with no range or null check, so negative sizes or
     * null strings are kept.
     */
    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores any int; nothing here limits it to 0 or 1.
     */
    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }

}
