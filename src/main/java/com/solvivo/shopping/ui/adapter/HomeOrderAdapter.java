/*
 * Builds a home-page card for each order. The card shows the order number, a status label, the
 * total price, and a nested list of at most three goods. An extra count line appears when the
 * order has more than three goods. Action views depend on order type and status: the ship button
 * opens PrinterConfigAct and the logistics link opens ShopExpressActivity. Each bind creates a new
 * nested adapter and layout manager for the row's inner RecyclerViewFinal.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.AllOrderBean;
import com.solvivo.shopping.bean.AllOrderBean.GoodsListBean;
import com.solvivo.shopping.ui.activity.msh.shop.PrinterConfigAct;
import com.solvivo.shopping.ui.activity.msh.shop.ShopExpressActivity;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeOrderAdapter extends SuperBaseAdapter<AllOrderBean> {


    /**
     * Replaced in the constructor by the caller's list, the same object passed to the base
     * adapter.
     */
    List<AllOrderBean> mData = new ArrayList<>();
    Context mContext;

    public HomeOrderAdapter(Context context, List<AllOrderBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    /**
     * Formats prices with exactly two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00. One
     * instance serves every row of this adapter.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void convert(BaseViewHolder holder, AllOrderBean item, int position) {
        // Status codes map to labels as follows: 0 payment timed out, 1 awaiting payment, 11
        // awaiting review, 12 reviewed, 13 cancelled, 21 awaiting shipment, 22 awaiting receipt,
        // 23 completed. Any other code shows an empty label.
        holder.setText(R.id.item_home_order_title, "订单：" + item.getOrderNo())
                .setText(R.id.item_home_order_status, item.getOrderStatus().equals("0") ? "支付超时" :
                        item.getOrderStatus().equals("1") ? "待支付" :
                                item.getOrderStatus().equals("11") ? "待评价" :
                                        item.getOrderStatus().equals("12") ? "已评价" :
                                                item.getOrderStatus().equals("13") ? "已取消" :
                                                        item.getOrderStatus().equals("21") ? "待发货" :
                                                                item.getOrderStatus().equals("22") ? "待收货" :
                                                                        item.getOrderStatus().equals("23") ? "已完成" : "");
        TextView orderCount = holder.getView(R.id.item_home_order_count);
        TextView look = holder.getView(R.id.item_home_order_get);
        // The goods count arrives as a string and is parsed. Above three, e.g. 5, the line reads 共
        // 5 件商品 and invites a tap for the full order, matching the three-item cap on the nested
        // list below.
        if (Integer.valueOf(item.getGoodsNum()) > 3) {
            orderCount.setText("共 " + Integer.valueOf(item.getGoodsNum()) + " 件商品，点击查看完整订单信息");
            orderCount.setVisibility(View.VISIBLE);
        } else {
            orderCount.setVisibility(View.GONE);
        }
        // "/" shows as ¥ 0.00, and a numeric string is reformatted to two decimals, e.g. "99.9"
        // becomes ¥ 99.90. A string that fails to parse lands in the catch and is shown as it
        // came.
        try {
            if (item.getOrderPrice().equals("/")) {
                holder.setText(R.id.item_home_order_price, "¥ " + 0 + ".00");
            } else {
                holder.setText(R.id.item_home_order_price, "¥ " + df.format(Double.valueOf(item.getOrderPrice())));
            }
        } catch (NumberFormatException e) {
            holder.setText(R.id.item_home_order_price, "¥ " + item.getOrderPrice());
            e.printStackTrace();
        }

        RecyclerViewFinal rv = holder.getView(R.id.item_home_order_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setItemAnimator(new DefaultItemAnimator());

        // Only indices 0 to 2 are copied into new beans holding type, picture, name, cost and buy
        // count, so at most three goods appear. The loop still walks the whole list.
        List<GoodsListBean> beans = new ArrayList<>();
        for (int i = 0; i < item.getGoodsList().size(); i++) {
            if (i <= 2) {
                GoodsListBean bean = new GoodsListBean();
                bean.setGoodsType(item.getGoodsList().get(i).getGoodsType());
                bean.setGoodsPicture(item.getGoodsList().get(i).getGoodsPicture());
                bean.setGoodsName(item.getGoodsList().get(i).getGoodsName());
                bean.setCommodityCost(item.getGoodsList().get(i).getCommodityCost());
                bean.setBuyCount(item.getGoodsList().get(i).getBuyCount());
                beans.add(bean);
            }
        }
        // A new nested adapter is created on every bind, holding only the copied beans.
        AllOrderAdpaterAdpter adp = new AllOrderAdpaterAdpter(mContext, beans);
        rv.setAdapter(adp);

        TextView sure = holder.getView(R.id.item_home_order_sure);

        // For type "1", statuses 11, 12, 22 and 23 show only the logistics link, 21 shows only the
        // ship button, and any other status hides both. Type "2" hides both, and any other type
        // leaves both views as they were.
        if (item.getType().equals("1")) {
            if (item.getOrderStatus().equals("11") || item.getOrderStatus().equals("12") || item.getOrderStatus().equals("22") || item.getOrderStatus().equals("23")) {
                look.setText("查看物流");
                look.setVisibility(View.VISIBLE);
                sure.setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("21")) {
                sure.setText("发货");
                sure.setVisibility(View.VISIBLE);
                look.setVisibility(View.GONE);
            } else {
                sure.setVisibility(View.GONE);
                look.setVisibility(View.GONE);
            }
        } else if (item.getType().equals("2")) {
            sure.setVisibility(View.GONE);
            look.setVisibility(View.GONE);
        }

        // The row position travels as a string extra, along with the fixed label 待发货 (awaiting
        // shipment) and the order number.
        holder.setOnClickListener(R.id.item_home_order_sure, v -> {
            Intent intent = new Intent(mContext, PrinterConfigAct.class);

            intent.putExtra("dataString", item.getOrderNo());
            intent.putExtra("homeOrderPostion", position + "");
            intent.putExtra("homeOrdertype", "待发货");
            mContext.startActivity(intent);
        }); //发货

        holder.setOnClickListener(R.id.item_home_order_get, v -> {
            // Only the order number is passed to the logistics screen.
            Intent intent = new Intent(mContext, ShopExpressActivity.class);
            intent.putExtra("dataString", item.getOrderNo());
            mContext.startActivity(intent);
        }); //查看物流
    }


    @Override
    protected int getItemViewLayoutId(int position, AllOrderBean item) {
        return R.layout.item_home_order;
    }
}
