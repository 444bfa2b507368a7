package com.melrezo.shoppingguide.util.format;

import java.text.DecimalFormat;

/**
 * Formats a price with at most two decimals and no trailing zeros: 2048.0 gives "2048".
 */
public class PriceFormatter {

    public static String format(double price) {
        return new DecimalFormat("0.##").format(price);
    }
}
