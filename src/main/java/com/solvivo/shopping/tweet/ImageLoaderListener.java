/*
 * Abstraction for loading the image at a URL into an ImageView.
 */
package com.solvivo.shopping.tweet;

import android.widget.ImageView;

public interface ImageLoaderListener {
    void displayImage(ImageView imageView, String url);
}
