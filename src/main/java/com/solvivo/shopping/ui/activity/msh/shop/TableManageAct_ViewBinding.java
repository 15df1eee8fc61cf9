/*
 * Binds the views of a TableManageAct screen to its fields and later releases them. Each
 * constructor looks up every view by resource id under a root view and assigns it to the matching
 * field on the activity. unbind clears those same fields and the held activity reference. The
 * activity's layout must already be set when binding, since each lookup requires its view to be
 * present, and unbind may run only once.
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
import com.solvivo.shopping.widget.charting.charts.MyLineChart;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

public class TableManageAct_ViewBinding implements Unbinder {
  private TableManageAct target;

  @UiThread
  public TableManageAct_ViewBinding(TableManageAct target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableManageAct_ViewBinding(TableManageAct target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view is of another type; the description
    // string names the field in that error.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.shop_management_order_number, "field 'orderNumber'", TextView.class);
    target.orderNight = Utils.findRequiredViewAsType(source, R.id.shop_management_order_night, "field 'orderNight'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.shop_management_order_money, "field 'orderMoney'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.shop_management_order_price, "field 'orderPrice'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.shop_management_select, "field 'select'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.shop_management_time_start, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.shop_management_time_end, "field 'endTime'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.shop_management_charting, "field 'chart'", MyLineChart.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.shop_management_rv, "field 'rv'", RecyclerViewFinal.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'sv'", NestedScrollView.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableManageAct target = this.target;
    // A second unbind finds the reference already nulled and fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to these views after unbinding.
    target.orderNumber = null;
    target.orderNight = null;
    target.orderMoney = null;
    target.orderPrice = null;
    target.select = null;
    target.startTime = null;
    target.endTime = null;
    target.chart = null;
    target.rv = null;
    target.sv = null;
    target.needsx = null;
  }
}
