/*
 * Connects AddStallAct's four view fields to the views with the matching ids under a root view,
 * and sets them back to null in unbind.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CleanEditText;

public class AddStallAct_ViewBinding implements Unbinder {
  private AddStallAct target;

  @UiThread
  public AddStallAct_ViewBinding(AddStallAct target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStallAct_ViewBinding(AddStallAct target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.stallNameBtn = Utils.findRequiredViewAsType(source, R.id.add_stall_name, "field 'stallNameBtn'", CleanEditText.class);
    target.stallTypeBtn = Utils.findRequiredViewAsType(source, R.id.add_stall_type, "field 'stallTypeBtn'", TextView.class);
    target.add_stall_add = Utils.findRequiredViewAsType(source, R.id.add_stall_add, "field 'add_stall_add'", TextView.class);
    target.typeLinear = Utils.findRequiredViewAsType(source, R.id.add_stall_type_liner, "field 'typeLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStallAct target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stallNameBtn = null;
    target.stallTypeBtn = null;
    target.add_stall_add = null;
    target.typeLinear = null;
  }
}
