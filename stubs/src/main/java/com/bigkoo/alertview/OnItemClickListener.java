// Stand-in for the alert-view library's click listener: written from this app's callers.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
