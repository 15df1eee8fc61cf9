/*
 * Connects BillDetailsAct's rv and ptr fields to the views with ids pull_refresh_rv and
 * pull_refresh_ptr, and clears them again on unbind.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

public class BillDetailsAct_ViewBinding implements Unbinder {
  private BillDetailsAct target;

  @UiThread
  public BillDetailsAct_ViewBinding(BillDetailsAct target) {
    // When only the activity is given, the window's decor view is the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsAct_ViewBinding(BillDetailsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsAct target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
  }
}
