/*
 * Binds the seven annotated view fields of ShopExpressActivity, including the toolbar, list and
 * header text views, to views found by id. unbind nulls them again and can run only once.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.widget.ScrollRecyclerView;

public class ShopExpressActivity_ViewBinding implements Unbinder {
  private ShopExpressActivity target;

  @UiThread
  public ShopExpressActivity_ViewBinding(ShopExpressActivity target) {
    // Searches from the window's decor view, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopExpressActivity_ViewBinding(ShopExpressActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws an error naming the field, so the layout must contain
    // all seven ids with these types.
    target.sv = Utils.findRequiredViewAsType(source, R.id.activity_sv, "field 'sv'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", ScrollRecyclerView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.express_header_order_number, "field 'orderNum'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.express_header_company, "field 'company'", TextView.class);
    target.expressNumber = Utils.findRequiredViewAsType(source, R.id.express_header_number, "field 'expressNumber'", TextView.class);
    target.copyText = Utils.findRequiredViewAsType(source, R.id.express_header_copy, "field 'copyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopExpressActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, so no view method may be called on them
    // afterwards.
    target.sv = null;
    target.toolbar = null;
    target.rv = null;
    target.orderNum = null;
    target.company = null;
    target.expressNumber = null;
    target.copyText = null;
  }
}
