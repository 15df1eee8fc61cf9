/*
 * Binds the seven annotated view fields of ShopDetailsActivity to views found by id, and clears
 * those fields again on unbind.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.shopping.widget.tab.TabPageIndicator;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'scrollView'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
    target.myVp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'myVp'", ViewPager.class);
    target.bookNote = Utils.findRequiredViewAsType(source, R.id.shop_invoice_bookNote, "field 'bookNote'", TextView.class);
    target.refundRunle = Utils.findRequiredViewAsType(source, R.id.card_shop_invoice_refundRule, "field 'refundRunle'", TextView.class);
    target.automaticReceipt = Utils.findRequiredViewAsType(source, R.id.card_shop_invoice_automaticReceipt, "field 'automaticReceipt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the bound fields; the views set by hand in initViews keep their references.
    target.scrollView = null;
    target.ptr = null;
    target.myTab = null;
    target.myVp = null;
    target.bookNote = null;
    target.refundRunle = null;
    target.automaticReceipt = null;
  }
}
