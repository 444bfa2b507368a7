package com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * What a tab shows: its title and its badge.
 */
public class TabModel {

    /**
     * A tab's title text.
     */
    public static class TabTitle {
        private final String content;

        public TabTitle(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A tab's badge: a number, none when 0.
     */
    public static class TabBadge {
        private final int number;

        public TabBadge(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
