/*
 * Shows one order from an order query as a card. It uses the same layout and view ids as the bill
 * card, and its setData follows the same amount rule: "/" is shown as it is, and any other value
 * gets a "¥" prefix. The one difference is that an empty pay time is shown as "/" instead of a
 * blank field. setData must be called after construction, and it expects non-null strings from
 * every getter it reads.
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

public class QueryOrderCardView extends CardView {
    private TextView orderNumber;
    private TextView payTime;
    private TextView jieTime;
    private TextView orderMoney;
    private TextView refundMoney;
    private TextView jieMoney;

    private BillDatailsBean.DataListBean detailBean;

    public QueryOrderCardView(@NonNull Context context) {
        this(context, null);
    }

    public QueryOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout and ids match BillOrderCardView, so both cards look the same and differ only
        // in how setData fills them.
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

        orderNumber.setText(detail.getOrderNo());
        // An empty pay time becomes the "/" placeholder so the field is never blank; a null pay
        // time is not covered by this check and would throw on equals.
        if (detail.getPayTime().equals("")) {
            payTime.setText("/");
        } else {
            payTime.setText(detail.getPayTime());
        }

        jieTime.setText(detail.getSettlementTime());
        // Amounts follow the same rule as the bill card: "/" is shown bare and other values are
        // prefixed, e.g. "3" becomes "¥3".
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
