/*
 * Finds the three edit fields, the save button and the back view of a PackageManageAct by resource
 * id and stores them in its fields, then nulls them on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. The two-argument form
 * searches the given root.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CleanEditText;

public class PackageManageAct_ViewBinding implements Unbinder {
  private PackageManageAct target;

  @UiThread
  public PackageManageAct_ViewBinding(PackageManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageManageAct_ViewBinding(PackageManageAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class.
    target.noPrice = Utils.findRequiredViewAsType(source, R.id.package_changes_no_price, "field 'noPrice'", CleanEditText.class);
    target.noOrigPrice = Utils.findRequiredViewAsType(source, R.id.package_changes_no_orig_price, "field 'noOrigPrice'", CleanEditText.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.package_changes_stock, "field 'stock'", CleanEditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.packeg_save, "field 'save'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageManageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared, so a second unbind throws.
    this.target = null;

    target.noPrice = null;
    target.noOrigPrice = null;
    target.stock = null;
    target.save = null;
    target.back = null;
  }
}
