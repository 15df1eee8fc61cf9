/*
 * Binds CompensationAct's four annotated view fields to views found under a root view, the
 * activity's decor view when no root is given, and clears them on unbind.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

public class CompensationAct_ViewBinding implements Unbinder {
  private CompensationAct target;

  @UiThread
  public CompensationAct_ViewBinding(CompensationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompensationAct_ViewBinding(CompensationAct target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws, naming the quoted field, if the id is absent or
    // the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'searchFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensationAct target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.search = null;
    target.searchFilter = null;
  }
}
