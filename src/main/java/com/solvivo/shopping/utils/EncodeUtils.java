/*
 * Percent-encodes text for URL parameters as UTF-8; spaces become '+'.
 */
package com.solvivo.shopping.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String urlEncode(String input) {
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this cannot occur.
            throw new IllegalStateException(e);
        }
    }
}
