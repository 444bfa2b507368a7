/*
 * Holds the category tree answer as plain data: a status code and a list of first-level
 * categories, each nesting its own list of sub classes. Every field has only a getter, so nothing
 * in these classes writes the values, and they keep Java defaults (0 or null) unless something
 * fills them from outside.
 */
package com.melrezo.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * Answer of route home/agg-class: the category tree.
 */
public class ResponseCategoryPro {

    private int status;
    /**
     * Null until filled, so a caller should expect null here when no data was set.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A first-level category with its banner, jump data and sub classes.
     */
    public static class DataBean {
        /**
         * An int, so an absent id reads as 0.
         */
        private int cid;
        private String name;
        private String banner;
        /**
         * Paired with jump_value; the same type and value pair is what JumpNavigator.jump takes
         * elsewhere in this document.
         */
        private int jump_type;
        private String jump_value;
        /**
         * Null until filled, like data above.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * A sub class: name, icon and jump data.
         */
        public static class SubClassBean {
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
    }
}
