package com.melrezo.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One entry of a home module: its styled title and subtitle, the countdown flag and its goods.
 */
public class HomePageModulesDataBean {

    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * A module's goods.
     */
    public static class NormGoodsBean extends com.melrezo.shoppingguide.model.NormGoodsBean {
    }

    /**
     * A text with its colour (start to end) and background (start to end).
     */
    public static class TitleBean {
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    /**
     * The subtitle, styled as a title.
     */
    public static class SubtitleBean extends TitleBean {
    }
}
