/*
 * Shows one row per bill. Each row gets a label mapped from the bill's status code, a formatted
 * income, and a tap handler that opens a detail screen carrying the bill's fields. The confirm
 * button posts a BillEvent with the bill id and is visible only for bills whose status is "0".
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.BillBean;
import com.solvivo.shopping.event.BillEvent;
import com.solvivo.shopping.ui.activity.msh.shop.BillDetailsAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillAdapter extends SuperBaseAdapter<BillBean> {


    /**
     * Replaced in the constructor by the caller's list, the same object handed to the base
     * adapter.
     */
    List<BillBean> mData = new ArrayList<>();
    Context mContext;

    public BillAdapter(Context context, List<BillBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, BillBean item, int position) {
        // Status codes "0" to "4" map to awaiting confirmation, pending review, transfer in
        // progress, transfer failed and completed, and any other code shows an empty label. An
        // income of "/" shows as ¥0.00; any other value gets a ¥ prefix unchanged, e.g. "120.5"
        // becomes ¥120.5.
        holder.setText(R.id.item_bill_type, item.getBillType())
                .setText(R.id.item_bill_status, item.getStatus().equals("0") ? "待确认" :
                        item.getStatus().equals("1") ? "待审核" :
                                item.getStatus().equals("2") ? "转账中" :
                                        item.getStatus().equals("3") ? "转账失败" :
                                                item.getStatus().equals("4") ? "已办结" : "")
                .setText(R.id.item_bill_time, item.getBillDate())
                .setText(R.id.item_bill_order_number, item.getOrderCount())
                .setText(R.id.item_bill_money, item.getTotalBusinessIncome().equals("/") ? "¥0.00" : "¥" + item.getTotalBusinessIncome());
        // Each tap builds a new Intent from the item bound to this row, puts seven of its fields
        // in as extras, and starts BillDetailsAct from the adapter's context.
        holder.setOnClickListener(R.id.item_bill_ll, v -> {
            Intent intent = new Intent(mContext, BillDetailsAct.class);
            intent.putExtra("getBillId", item.getBillId());
            intent.putExtra("totalBusinessIncome", item.getTotalBusinessIncome());
            intent.putExtra("totalCommodityCost", item.getTotalCommodityCost());
            intent.putExtra("orderCount", item.getOrderCount());
            intent.putExtra("totalOrderRefund", item.getTotalOrderRefund());
            intent.putExtra("billDate", item.getBillDate());
            intent.putExtra("billType", item.getBillType());

            mContext.startActivity(intent);
        });

        // Only the bill id travels with the event; the adapter itself does nothing else when
        // confirm is tapped.
        holder.setOnClickListener(R.id.item_bill_sure, v -> {
            EventBus.getDefault().post(new BillEvent(item.getBillId()));
        });
        // Both branches set the visibility so that a reused row view never keeps the confirm
        // button from a previously bound bill.
        if (item.getStatus().equals("0")) {
            holder.setVisible(R.id.item_bill_sure, true);
        } else {
            holder.setVisible(R.id.item_bill_sure, false);
        }
    }


    @Override
    protected int getItemViewLayoutId(int position, BillBean item) {
        return R.layout.item_bill;
    }
}
