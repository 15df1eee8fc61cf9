/*
 * An input filter that rebuilds typed text without emoji code points and leaves other text
 * untouched.
 */
package com.solvivo.shopping.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (characters outside the basic plane, symbol/dingbat blocks, joiners and variation
 * selectors) from typed text.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        // Walks by code point, so both halves of a surrogate pair are kept or dropped together.
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                removed = true;
            } else {
                kept.append(source, i, i + len);
            }
            i += len;
        }
        // Returning null tells the framework to keep the input as typed, spans included; a new
        // text is returned only when something was dropped, e.g. "a", U+1F600, "b" gives "ab".
        return removed ? kept : null;
    }

    private static boolean isEmoji(int cp) {
        return cp > 0xFFFF
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
