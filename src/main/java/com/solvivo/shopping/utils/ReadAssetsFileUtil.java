/*
 * Reads a whole asset into a string.
 */
package com.solvivo.shopping.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ReadAssetsFileUtil {

    private ReadAssetsFileUtil() {
    }

    /** The asset's text (UTF-8), or "" when it can't be read. */
    public static String getJson(Context ctx, String fileName) {
        // try-with-resources closes the stream; a missing asset throws IOException and ends in "".
        try (InputStream in = ctx.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding after all bytes are read keeps a multi-byte character split across two
            // reads intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
