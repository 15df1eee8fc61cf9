/*
 * Binds TodayOrderFragment's list, empty-state views, search box and filter icon by id for Butter
 * Knife, and clears them on unbind. Each lookup throws if the layout lacks the id or the view is
 * of another class, and the message names the field.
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

public class TodayOrderFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind.
   */
  private TodayOrderFragment target;

  @UiThread
  public TodayOrderFragment_ViewBinding(TodayOrderFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.SearchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'SearchFilter'", ImageView.class);
  }

  /**
   * Allowed once: target is cleared first, so a second call throws. Afterwards all six view fields
   * of the fragment are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TodayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
    target.search = null;
    target.SearchFilter = null;
  }
}
