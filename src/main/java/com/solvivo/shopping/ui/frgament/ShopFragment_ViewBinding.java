/*
 * Binds the views of ShopFragment by resource id as a Butter Knife Unbinder, and later clears
 * them. The constructor looks up every field in the inflated layout, and unbind sets the same
 * fields to null so the fragment holds no views after they go away. Both must stay in step with
 * the fragment's @BindView fields: a field added there needs a line in each place.
 */
package com.solvivo.shopping.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ShopFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if source lacks an id or the view is
   * not of the given class, and its message names the field. A layout change therefore fails here,
   * not later as a null view.
   */
  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'scrollView'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.fragment_shop_name, "field 'shopName'", TextView.class);
    target.shopDish = Utils.findRequiredViewAsType(source, R.id.fragment_shop_dish, "field 'shopDish'", TextView.class);
    target.shopTable = Utils.findRequiredViewAsType(source, R.id.fragment_shop_table, "field 'shopTable'", TextView.class);
    target.shopPrintMachine = Utils.findRequiredViewAsType(source, R.id.fragment_shop_print_machine, "field 'shopPrintMachine'", TextView.class);
    target.shopInfo = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info, "field 'shopInfo'", TextView.class);
    target.shopBill = Utils.findRequiredViewAsType(source, R.id.fragment_shop_bill, "field 'shopBill'", TextView.class);
    target.shopCheck = Utils.findRequiredViewAsType(source, R.id.fragment_shop_check, "field 'shopCheck'", TextView.class);
    target.shopComment = Utils.findRequiredViewAsType(source, R.id.fragment_shop_comment, "field 'shopComment'", TextView.class);
    target.shopArrears = Utils.findRequiredViewAsType(source, R.id.fragment_shop_arrears, "field 'shopArrears'", TextView.class);
    target.shopCompensation = Utils.findRequiredViewAsType(source, R.id.fragment_shop_compensation, "field 'shopCompensation'", TextView.class);
    target.shopStall = Utils.findRequiredViewAsType(source, R.id.fragment_shop_stall, "field 'shopStall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.scrollView = null;
    target.ptr = null;
    target.shopName = null;
    target.shopDish = null;
    target.shopTable = null;
    target.shopPrintMachine = null;
    target.shopInfo = null;
    target.shopBill = null;
    target.shopCheck = null;
    target.shopComment = null;
    target.shopArrears = null;
    target.shopCompensation = null;
    target.shopStall = null;
  }
}
