/*
 * Binds order cards. Each row shows the order number, a status label mapped from the status code,
 * the price to two decimals, up to three goods in a nested list, and a "共 N 件" hint when an order
 * has more than three goods. For type "1" orders, the status decides whether a ship button or a
 * tracking button appears. The ship button opens PrinterConfigAct and the tracking button opens
 * ShopExpressActivity, and both pass the order number under "dataString". Type "2" orders hide
 * both buttons.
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
import com.solvivo.shopping.ui.activity.msh.shop.PrinterConfigAct;
import com.solvivo.shopping.ui.activity.msh.shop.ShopExpressActivity;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends SuperBaseAdapter<AllOrderBean> {

    List<AllOrderBean> mData = new ArrayList<>();
    Context mContext;
    /**
     * Always prints two decimal places, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public AllOrderAdapter(Context context, List<AllOrderBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderBean item, int position) {
        // The status codes "0", "1", "11", "12", "13", "21", "22" and "23" each map to a fixed
        // label. Any other code falls through to an empty label, and a null status throws on the
        // first equals.
        holder.setText(R.id.item_home_order_title, "订单：" + item.getOrderNo())
                .setText(R.id.item_home_order_status, item.getOrderStatus().equals("0") ? "支付超时" :
                        item.getOrderStatus().equals("1") ? "待支付" :
                                item.getOrderStatus().equals("11") ? "待评价" :
                                        item.getOrderStatus().equals("12") ? "已评价" :
                                                item.getOrderStatus().equals("13") ? "已取消" :
                                                        item.getOrderStatus().equals("21") ? "待发货" :
                                                                item.getOrderStatus().equals("22") ? "待收货" :
                                                                        item.getOrderStatus().equals("23") ? "已完成" :
                                                                                "");

        TextView sure = holder.getView(R.id.item_home_order_sure);
        TextView look = holder.getView(R.id.item_home_order_get);
        TextView orderCount = holder.getView(R.id.item_home_order_count);
        // The goods count is a string parsed on every bind, and a non-numeric value throws here
        // uncaught. A count of 5 shows "共 5 件商品，…" because the nested list stops at three items.
        if (Integer.valueOf(item.getGoodsNum()) > 3) {
            orderCount.setText("共 " + item.getGoodsNum() + " 件商品，点击查看完整订单信息");
            orderCount.setVisibility(View.VISIBLE);
        } else {
            orderCount.setVisibility(View.GONE);
        }
        // Both buttons get a visibility in every branch for types "1" and "2". Any other type
        // leaves them as the recycled view last had them.
        if (item.getType().equals("1")) {
            // Codes 11, 12, 22 and 23 show only the tracking button, and code 21 shows only the
            // ship button; any other code hides both.
            if (item.getOrderStatus().equals("11") || item.getOrderStatus().equals("12") || item.getOrderStatus().equals("22") || item.getOrderStatus().equals("23")) {
                look.setText("查看物流");
                sure.setVisibility(View.GONE);
                look.setVisibility(View.VISIBLE);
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


        // A "/" price shows "¥ 0.00". A value that does not parse falls back to the raw string, so
        // "abc" shows "¥ abc".
        try {
            if (item.getOrderPrice().equals("/")) {
                holder.setText(R.id.item_home_order_price, "¥ 0.00");
            } else {
                holder.setText(R.id.item_home_order_price, "¥ " + df.format(Double.valueOf(item.getOrderPrice())));
            }
        } catch (NumberFormatException e) {
            holder.setText(R.id.item_home_order_price, "¥ " + item.getOrderPrice());
            e.printStackTrace();
        }

        RecyclerViewFinal rv = holder.getView(R.id.item_home_order_rv);
        // A new layout manager and animator are set on every bind because the nested list belongs
        // to a recycled row.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setItemAnimator(new DefaultItemAnimator());

        List<AllOrderBean.GoodsListBean> beans = new ArrayList<>();
        for (int i = 0; i < item.getGoodsList().size(); i++) {
            // Only indices 0 to 2 are copied, into fresh beans holding the five fields the goods
            // row uses. Later items are looped over but never added.
            if (i <= 2) {
                AllOrderBean.GoodsListBean bean = new AllOrderBean.GoodsListBean();
                bean.setGoodsType(item.getGoodsList().get(i).getGoodsType());
                bean.setGoodsPicture(item.getGoodsList().get(i).getGoodsPicture());
                bean.setGoodsName(item.getGoodsList().get(i).getGoodsName());
                bean.setCommodityCost(item.getGoodsList().get(i).getCommodityCost());
                bean.setBuyCount(item.getGoodsList().get(i).getBuyCount());
                beans.add(bean);
            }
        }
        AllOrderAdpaterAdpter goodsAdapter = new AllOrderAdpaterAdpter(mContext, beans);
        rv.setAdapter(goodsAdapter);

        // The order number, the row position as a string and the fixed tab label go under these
        // keys, so PrinterConfigAct must read the same keys.
        holder.setOnClickListener(R.id.item_home_order_sure, v -> {
            Intent intent = new Intent(mContext, PrinterConfigAct.class);
            intent.putExtra("dataString", item.getOrderNo());
            intent.putExtra("allOrderPostion", "" + position);
            intent.putExtra("homeOrdertype", "全部订单");
            mContext.startActivity(intent);
        });

        // Tracking needs only the order number, passed under the same "dataString" key.
        holder.setOnClickListener(R.id.item_home_order_get, v -> {
            Intent intent = new Intent(mContext, ShopExpressActivity.class);
            intent.putExtra("dataString", item.getOrderNo());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, AllOrderBean item) {
        return R.layout.item_home_order;
    }

}
