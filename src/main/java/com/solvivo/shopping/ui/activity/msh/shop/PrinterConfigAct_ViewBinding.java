/*
 * Binds PrinterConfigAct's view fields to the views with matching ids under a root view, and nulls
 * those fields again on unbind.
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

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CleanEditText;

public class PrinterConfigAct_ViewBinding implements Unbinder {
  private PrinterConfigAct target;

  @UiThread
  public PrinterConfigAct_ViewBinding(PrinterConfigAct target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterConfigAct_ViewBinding(PrinterConfigAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.TodayScan = Utils.findRequiredViewAsType(source, R.id.home_today_scan, "field 'TodayScan'", ImageView.class);
    target.logisticsNoInput = Utils.findRequiredViewAsType(source, R.id.package_changes_no_price, "field 'logisticsNoInput'", CleanEditText.class);
    target.logisticsCompany = Utils.findRequiredViewAsType(source, R.id.printer_logistics_no, "field 'logisticsCompany'", TextView.class);
    target.packegSave = Utils.findRequiredViewAsType(source, R.id.packeg_save, "field 'packegSave'", TextView.class);
    target.printer_company_ll = Utils.findRequiredViewAsType(source, R.id.printer_company_ll, "field 'printer_company_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterConfigAct target = this.target;
    // Unbind is allowed once: target is nulled first, so a second call throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TodayScan = null;
    target.logisticsNoInput = null;
    target.logisticsCompany = null;
    target.packegSave = null;
    target.printer_company_ll = null;
  }
}
