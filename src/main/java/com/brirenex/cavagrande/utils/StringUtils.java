/*
 * Two independent text helpers: word capitalisation for display, and a check for integer text.
 */
package com.brirenex.cavagrande.utils;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * Trimmed, with each word starting in upper case: " mario rossi" gives "Mario Rossi".
     */
    public static String formatText(String text) {
        StringBuilder result = new StringBuilder(text.trim());
        for (int i = 0; i < result.length(); i++) {
            // Only a plain space starts a word, and the other letters keep their case: "jean-luc
            // o'neil" gives "Jean-luc O'neil".
            if (i == 0 || result.charAt(i - 1) == ' ') {
                result.setCharAt(i, Character.toUpperCase(result.charAt(i)));
            }
        }
        return result.toString();
    }

    /**
     * True for exactly the texts Integer.parseInt reads.
     */
    public static boolean isNumeric(String text) {
        try {
            // The text is not trimmed, so " 5" is false; null and values outside int range are
            // false too.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
