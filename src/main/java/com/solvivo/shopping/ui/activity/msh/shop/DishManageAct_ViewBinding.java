/*
 * Looks up seven views of a DishManageAct by resource id and stores each one in the matching
 * activity field, then clears them all on unbind. The two-argument constructor does the lookups
 * under a given root view. The one-argument form uses the window's decor view, so the layout must
 * already be set. After unbind the fields are null, and a second unbind throws.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

public class DishManageAct_ViewBinding implements Unbinder {
  private DishManageAct target;

  @UiThread
  public DishManageAct_ViewBinding(DishManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishManageAct_ViewBinding(DishManageAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'searchFilter'", ImageView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishManageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail the null check above.
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.search = null;
    target.searchFilter = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
