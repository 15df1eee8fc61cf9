/*
 * Loads an image URL into an ImageView through Glide.
 */
package com.solvivo.shopping.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Glide ties the request to ctx's lifecycle; the placeholder shows while loading and errorRes
     * shows on failure.
     */
    public static void loadCenterCrop(Context ctx, String url, ImageView target, int placeholderRes, int errorRes) {
        Glide.with(ctx)
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(errorRes))
                .into(target);
    }
}
