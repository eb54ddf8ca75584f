/*
 * Formats and reads numbers with plain JDK calls; parse and toInt turn unreadable text into 0
 * instead of throwing, so a typed 0 and bad text look the same.
 */
package com.brirenex.cavagrande.utils;

import java.text.DecimalFormat;

/**
 * Shows and reads the numbers of the app: coins, points and odds.
 */
public class NumberUtils {

    /**
     * Grouped, with at most two decimals: 1500 gives "1,500", 1.85 gives "1.85".
     */
    public static String format(double value) {
        // Uses the default locale's separators and rounds half-even at two decimals; 0.5 gives
        // "0.5".
        return new DecimalFormat("#,##0.##").format(value);
    }

    /**
     * The number typed in a field, or 0 when the text is empty or no number.
     */
    public static double parse(String text) {
        try {
            // Double.parseDouble takes '.' as the decimal point in every locale and accepts no
            // grouping, so "1,500" gives 0.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The integer in the text, or 0 when it holds none, such as "FT" or "".
     */
    public static int toInt(String text) {
        try {
            // Trimmed first, so " 12 " gives 12; "3.0" and values outside int range give 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
