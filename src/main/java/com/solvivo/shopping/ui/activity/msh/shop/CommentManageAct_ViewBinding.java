/*
 * Links CommentManageAct's six bound fields to their views by id: the list, its refresh frame, the
 * filter text and the three no-data views. It sets all six back to null when unbound.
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

public class CommentManageAct_ViewBinding implements Unbinder {
  private CommentManageAct target;

  @UiThread
  public CommentManageAct_ViewBinding(CommentManageAct target) {
    // The activity's decor view is the root searched for all six ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentManageAct_ViewBinding(CommentManageAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type. A layout
    // missing any of these views therefore fails here, not later in initViews.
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
    CommentManageAct target = this.target;
    // Unbinding twice throws, because target is nulled on the first call; the fields are cleared
    // only after that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.needsx = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
