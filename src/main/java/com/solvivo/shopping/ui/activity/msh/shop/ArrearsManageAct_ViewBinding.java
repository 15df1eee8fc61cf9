/*
 * Connects ArrearsManageAct's three annotated view fields to the views of a layout, and releases
 * them again. The single-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id under the given root and fails if a view is missing or
 * has the wrong type. unbind nulls the fields.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

public class ArrearsManageAct_ViewBinding implements Unbinder {
  private ArrearsManageAct target;

  @UiThread
  public ArrearsManageAct_ViewBinding(ArrearsManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrearsManageAct_ViewBinding(ArrearsManageAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearsManageAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.needsx = null;
  }
}
