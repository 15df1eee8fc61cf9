/*
 * Attaches OrderDetailsAct's view fields to views in its layout by id, and later detaches them,
 * through ButterKnife's Unbinder contract. The two-argument constructor looks up each field under
 * a root view and casts it to the field's widget type. unbind clears those fields and the held
 * target, so a second unbind is rejected. Construction has to come after the activity's content
 * view is set, and unbind only once, when the views are no longer needed.
 */
package com.solvivo.shopping.ui.activity.msh.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.ExpandableHeightGridView;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;

public class OrderDetailsAct_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear it; a null value here means the binding is already released.
   */
  private OrderDetailsAct target;

  @UiThread
  public OrderDetailsAct_ViewBinding(OrderDetailsAct target) {
    // Uses the window's decor view as the search root, so each id below is looked up across the
    // whole window; the layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsAct_ViewBinding(OrderDetailsAct target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view is not of the given
    // class, ButterKnife throws IllegalStateException with the quoted field name in its message,
    // so a layout change and a field type change must go together.
    target.rv = Utils.findRequiredViewAsType(source, R.id.order_details_rv, "field 'rv'", RecyclerViewFinal.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.order_details_remarks, "field 'remarks'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.order_details_sv, "field 'sv'", ScrollViewFinal.class);
    target.printingLayout = Utils.findRequiredViewAsType(source, R.id.order_details_printing_layout, "field 'printingLayout'", LinearLayout.class);
    target.orderLinearLL = Utils.findRequiredViewAsType(source, R.id.order_linear_ll, "field 'orderLinearLL'", LinearLayout.class);
    target.statusAddress = Utils.findRequiredViewAsType(source, R.id.order_card_order_status_address, "field 'statusAddress'", LinearLayout.class);
    target.getBtn = Utils.findRequiredViewAsType(source, R.id.order_details_get_btn, "field 'getBtn'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.order_details_get_look, "field 'look'", TextView.class);
    target.userRating = Utils.findRequiredViewAsType(source, R.id.order_card_order_userRating, "field 'userRating'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.order_card_order_service_time, "field 'serviceTime'", TextView.class);
    target.orderReason = Utils.findRequiredViewAsType(source, R.id.order_card_order_reason, "field 'orderReason'", TextView.class);
    // picGrid is bound to gv_list, which is an ExpandableHeightGridView and not a RecyclerView.
    target.picGrid = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'picGrid'", ExpandableHeightGridView.class);
    target.logisticsCompany = Utils.findRequiredViewAsType(source, R.id.order_card_order_logisticsCompany, "field 'logisticsCompany'", TextView.class);
    target.logisticsNo = Utils.findRequiredViewAsType(source, R.id.order_card_order_logisticsNo, "field 'logisticsNo'", TextView.class);
    target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.order_card_order_service_status, "field 'serviceStatus'", TextView.class);
    target.serviceAuditTime = Utils.findRequiredViewAsType(source, R.id.order_card_order_service_auditTime, "field 'serviceAuditTime'", TextView.class);
    target.auditResult = Utils.findRequiredViewAsType(source, R.id.order_card_order_audit_result, "field 'auditResult'", TextView.class);
    target.responsibleParty = Utils.findRequiredViewAsType(source, R.id.order_card_order_responsible_party, "field 'responsibleParty'", TextView.class);
    target.serviceRespSatus = Utils.findRequiredViewAsType(source, R.id.order_card_order_service_resp_tatus, "field 'serviceRespSatus'", TextView.class);
    target.orderNumberCopy = Utils.findRequiredViewAsType(source, R.id.order_card_order_number_copy, "field 'orderNumberCopy'", TextView.class);
    target.orderPhoneCopy = Utils.findRequiredViewAsType(source, R.id.order_card_order_phone_copy, "field 'orderPhoneCopy'", TextView.class);
    target.orderTimeCopy = Utils.findRequiredViewAsType(source, R.id.order_card_order_time_copy, "field 'orderTimeCopy'", TextView.class);
    target.statusGone = Utils.findRequiredViewAsType(source, R.id.order_card_order_status_gone, "field 'statusGone'", TextView.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.order_details_print, "field 'print'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the assignments below still reach
    // the activity.
    OrderDetailsAct target = this.target;
    // A second unbind fails here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the constructor set, in the same order, so the activity holds no
    // views after unbinding; a new bound field needs a line both here and in the constructor.
    target.rv = null;
    target.remarks = null;
    target.sv = null;
    target.printingLayout = null;
    target.orderLinearLL = null;
    target.statusAddress = null;
    target.getBtn = null;
    target.look = null;
    target.userRating = null;
    target.serviceTime = null;
    target.orderReason = null;
    target.picGrid = null;
    target.logisticsCompany = null;
    target.logisticsNo = null;
    target.serviceStatus = null;
    target.serviceAuditTime = null;
    target.auditResult = null;
    target.responsibleParty = null;
    target.serviceRespSatus = null;
    target.orderNumberCopy = null;
    target.orderPhoneCopy = null;
    target.orderTimeCopy = null;
    target.statusGone = null;
    target.print = null;
  }
}
