package com.solvivo.shopping.widget.loadingviewfinal;

/**
 * Called when the list reaches its end while more pages are announced.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
