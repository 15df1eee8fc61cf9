/*
 * Connects BillAct's six annotated fields to the views of a layout, and releases them again. The
 * single-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id under the given root and fails at once if a view is missing or has
 * the wrong type. unbind nulls every field. The three empty-state views are bound here as well,
 * which BillAct's update relies on when it toggles them.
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
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

public class BillAct_ViewBinding implements Unbinder {
  private BillAct target;

  @UiThread
  public BillAct_ViewBinding(BillAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillAct_ViewBinding(BillAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAct target = this.target;
    // unbind can succeed only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to views after unbind.
    target.rv = null;
    target.ptr = null;
    target.needsx = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
