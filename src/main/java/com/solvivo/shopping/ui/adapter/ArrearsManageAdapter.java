/*
 * Fills one row layout per balance record, turning the type code into a word and putting a
 * currency sign before each amount.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.ArrearsBean;

import java.util.List;

/**
 * Read-only rows of balance sheets (欠款明细). Amounts of "/" are shown as they are, others get "¥".
 */
public class ArrearsManageAdapter extends SuperBaseAdapter<ArrearsBean.DataListBean> {

    public ArrearsManageAdapter(Context context, List<ArrearsBean.DataListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArrearsBean.DataListBean item, int position) {
        holder.setText(R.id.item_arrears_corp_name, item.getCorpName())
                .setText(R.id.item_arrears_status, item.getStatusDesc())
                .setText(R.id.item_arrears_type, type(item.getBalanceType()))
                .setText(R.id.item_arrears_amount, money(item.getAmount()))
                .setText(R.id.item_arrears_pay_amount, money(item.getPayAmount()))
                .setText(R.id.item_arrears_surplus_amount, money(item.getSurplusAmount()))
                .setText(R.id.item_arrears_time, item.getCreateTime())
                .setText(R.id.item_arrears_remark, item.getRemark());
    }

    /** Balance types as the filter offers them (ShopArrearsJson.json): "1" 欠款, "2" 还款. */
    private String type(String balanceType) {
        // Codes other than "1" and "2" are shown as received.
        return "1".equals(balanceType) ? "欠款" : "2".equals(balanceType) ? "还款" : balanceType;
    }

    private String money(String amount) {
        // For example, "120.00" becomes "¥120.00", while "/" stays "/".
        return "/".equals(amount) ? amount : "¥" + amount;
    }

    @Override
    protected int getItemViewLayoutId(int position, ArrearsBean.DataListBean item) {
        // Every row uses the same layout, whatever the position.
        return R.layout.item_arrears_manage;
    }
}
