/*
 * Fills one row of item_table_number for each summary-statistics entry with its date, valid
 * orders, self-extraction ratio, total sales cost and average sales. All values are passed
 * straight to the views with no formatting or conversion.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.ManagementAnalsisBean;

import java.util.ArrayList;
import java.util.List;

public class TableNumberAdapter extends SuperBaseAdapter<ManagementAnalsisBean.SummaryStatisticsListBean> {

    List<ManagementAnalsisBean.SummaryStatisticsListBean> mData = new ArrayList<>();

    Context mContext;

    public TableNumberAdapter(Context context, List<ManagementAnalsisBean.SummaryStatisticsListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagementAnalsisBean.SummaryStatisticsListBean item, int position) {
        // The view ids do not follow the field names: "night" shows the self-extraction ratio,
        // "money" the total sales cost and "price" the average sales. Change this pairing together
        // with the layout.
        holder.setText(R.id.item_management_time, item.getDate())
                .setText(R.id.item_management_order, item.getValidOrder())
                .setText(R.id.item_management_night, item.getSelfExtractionRatio())
                .setText(R.id.item_management_money, item.getTotalSaleCost())
                .setText(R.id.item_management_price, item.getAvgSales());
    }

    @Override
    protected int getItemViewLayoutId(int position, ManagementAnalsisBean.SummaryStatisticsListBean item) {
        return R.layout.item_table_number;
    }
}
