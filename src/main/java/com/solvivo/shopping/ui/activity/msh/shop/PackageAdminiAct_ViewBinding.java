/*
 * Binds the list and the refresh layout of a PackageAdminiAct by resource id, and nulls them again
 * on unbind. The one-argument constructor searches the window's decor view, and the other searches
 * the given root. Each lookup throws if the view is missing or has the wrong class, and a second
 * unbind throws.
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

public class PackageAdminiAct_ViewBinding implements Unbinder {
  private PackageAdminiAct target;

  @UiThread
  public PackageAdminiAct_ViewBinding(PackageAdminiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageAdminiAct_ViewBinding(PackageAdminiAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdminiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind fail the check above.
    this.target = null;

    target.rv = null;
    target.ptr = null;
  }
}
