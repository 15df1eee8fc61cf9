/*
 * Null-or-empty string checks.
 */
package com.solvivo.shopping.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Whitespace-only text, such as " ", is not empty.
     */
    public static boolean isEmpty(String s) {
        return isEmptyOrNull(s);
    }
}
