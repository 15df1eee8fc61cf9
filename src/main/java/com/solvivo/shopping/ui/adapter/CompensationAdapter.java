/*
 * Fills an item_compensation row from one compensation record: order number, severity, user,
 * product, amounts, dates and status. Values are taken straight from the bean, apart from the
 * currency prefixes and the compensation type label.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.CompensationChildBean;

import java.util.ArrayList;
import java.util.List;

public class CompensationAdapter extends SuperBaseAdapter<CompensationChildBean> {
    /**
     * Replaced in the constructor by the caller's list, the same object passed to the base
     * adapter.
     */
    List<CompensationChildBean> mData = new ArrayList<>();
    Context mContext;

    public CompensationAdapter(Context context, List<CompensationChildBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, CompensationChildBean item, int position) {
        // A pay cost of "/" is shown bare, and any other value gets a ¥ prefix. Compensate type
        // "1" shows 客诉 (customer complaint), and every other value, e.g. "2", shows 减免
        // (reduction). The compensate and corp amounts always get a ¥ prefix, with no "/" check.
        holder.setText(R.id.item_compensation_title, item.getOrderNo())
                .setText(R.id.item_compensation_status, item.getSeverityDegreeType())
                .setText(R.id.item_compensation_account, item.getUserName())
                .setText(R.id.item_compensation_goods, item.getProductName())
                .setText(R.id.item_compensation_order_money, item.getPayCost().equals("/")?item.getPayCost():"¥" + item.getPayCost())
                .setText(R.id.item_compensation_time, item.getOrderCreateTime())
                .setText(R.id.item_compensation_order_status, item.getStatusDesc())
                .setText(R.id.item_compensation_data, item.getCompensateTime())
                .setText(R.id.item_compensation_type, item.getCompensateType().equals("1") ? "客诉" : "减免")
                .setText(R.id.item_compensation_money, "¥" + item.getCompensateMoney())
                .setText(R.id.item_compensation_shop_money, "¥" + item.getCorpMoney());

    }


    @Override
    protected int getItemViewLayoutId(int position, CompensationChildBean item) {
        return R.layout.item_compensation;
    }
}
