/*
 * Shows one bill settlement entry as a card. The constructor inflates the order layout into this
 * view and caches its six text fields, and setData copies an order's number, pay time, settlement
 * time and three amounts into them. Each amount equal to "/" is shown as it is, and any other
 * value gets a "¥" prefix, so "12.50" appears as "¥12.50". setData must be called only after
 * construction, because it writes straight into the cached views.
 */
package com.solvivo.shopping.ui.activity.msh.shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.BillDatailsBean;

public class BillOrderCardView extends CardView {
    private TextView orderNumber;
    private TextView payTime;
    private TextView jieTime;
    private TextView orderMoney;
    private TextView refundMoney;
    private TextView jieMoney;

    private BillDatailsBean.DataListBean detailBean;

    public BillOrderCardView(@NonNull Context context) {
        this(context, null);
    }

    public BillOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated children to this card, which is why findViewById on
        // this finds them straight away.
        LayoutInflater.from(context).inflate(R.layout.card_view_bill_order, this, true);

        orderNumber = this.findViewById(R.id.item_bill_details_order_number);
        payTime = this.findViewById(R.id.item_bill_details_pay_time);
        jieTime = this.findViewById(R.id.item_bill_details_jie_time);

        orderMoney = this.findViewById(R.id.item_bill_details_order_money);
        refundMoney = this.findViewById(R.id.item_bill_details_refund_money);
        jieMoney = this.findViewById(R.id.item_bill_details_jie_money);
    }

    public void setData(BillDatailsBean.DataListBean detail) {
        detailBean = detail;

        // Every getter result is used directly, so the bean's fields must not be null; a null
        // amount would throw on equals below.
        orderNumber.setText(detail.getOrderNo());
        payTime.setText(detail.getPayTime());
        jieTime.setText(detail.getSettlementTime());
        // "/" is the placeholder for "no amount" and is shown bare, so it never appears as "¥/".
        if (detail.getCommodityCost().equals("/")) {
            orderMoney.setText(detail.getCommodityCost());
        } else {
            orderMoney.setText("¥" + detail.getCommodityCost());
        }
        if (detail.getOrderRefund().equals("/")) {
            refundMoney.setText(detail.getOrderRefund());
        } else {
            refundMoney.setText("¥" + detail.getOrderRefund());
        }
        if (detail.getBusinessIncome().equals("/")) {
            jieMoney.setText(detail.getBusinessIncome());
        } else {
            jieMoney.setText("¥" + detail.getBusinessIncome());
        }
    }
}
