/*
 * Shows each bill entry in item_query_order by passing the whole DataListBean to a
 * QueryOrderCardView. That card's setData does all field binding, so this adapter only chooses the
 * layout and hands the data over.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.BillDatailsBean;
import com.solvivo.shopping.ui.activity.msh.shop.widget.QueryOrderCardView;

import java.util.ArrayList;
import java.util.List;

public class QueryOrderAdapter extends SuperBaseAdapter<BillDatailsBean.DataListBean> {

    List<BillDatailsBean.DataListBean> mData = new ArrayList<>();

    Context mContext;

    public QueryOrderAdapter(Context context, List<BillDatailsBean.DataListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillDatailsBean.DataListBean item, int position) {
        // The view under bill_order_card is assigned to QueryOrderCardView, so the layout must
        // declare that type there or the assignment throws ClassCastException.
        QueryOrderCardView cardView = holder.getView(R.id.bill_order_card);
        cardView.setData(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, BillDatailsBean.DataListBean item) {
        return R.layout.item_query_order;
    }
}
