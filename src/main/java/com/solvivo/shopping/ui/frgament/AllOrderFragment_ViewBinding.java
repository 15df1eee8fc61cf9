/*
 * Connects AllOrderFragment's six view fields to the matching views of an inflated layout and
 * later releases them. The constructor looks up each view by ID and assigns it. unbind nulls all
 * six fields and the stored target, so it can run only once per binding.
 */
package com.solvivo.shopping.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  @UiThread
  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, and names
    // the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.SearchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'SearchFilter'", ImageView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.search = null;
    target.SearchFilter = null;
    target.noDataLayout = null;
    target.noDataImage = null;
    target.noDataText = null;
  }
}
