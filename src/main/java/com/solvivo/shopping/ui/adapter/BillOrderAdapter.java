/*
 * Binds bill-detail order entries to item_bill_order_info rows by handing each whole entry to the
 * BillOrderCardView inside the row. The adapter sets no text of its own.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.BillDatailsBean;
import com.solvivo.shopping.ui.activity.msh.shop.widget.BillOrderCardView;

import java.util.ArrayList;
import java.util.List;

public class BillOrderAdapter extends SuperBaseAdapter<BillDatailsBean.DataListBean> {
    /**
     * Replaced in the constructor by the caller's list, the same object passed to the base
     * adapter.
     */
    List<BillDatailsBean.DataListBean> mData = new ArrayList<>();
    Context mContext;

    public BillOrderAdapter(Context context, List<BillDatailsBean.DataListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, BillDatailsBean.DataListBean item, int position) {
        // The card is found by id in the row and given the entire item; all field formatting
        // happens in its setData.
        BillOrderCardView view = holder.getView(R.id.bill_order_card);
        view.setData(item);
    }


    @Override
    protected int getItemViewLayoutId(int position, BillDatailsBean.DataListBean item) {
        return R.layout.item_bill_order_info;
    }
}
