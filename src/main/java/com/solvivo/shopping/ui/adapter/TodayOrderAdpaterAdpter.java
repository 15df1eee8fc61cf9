/*
 * Shows each goods entry of an order in item_order_details_goods, the layout
 * OrderDetailsGoodsAdapter also uses. Each row gets the name, type, buy count and cost, plus an
 * image loaded by Glide with center crop, rounded corners and the ic_itme_fail placeholder.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.AllOrderBean;
import com.solvivo.shopping.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TodayOrderAdpaterAdpter extends SuperBaseAdapter<AllOrderBean.GoodsListBean> {

    List<AllOrderBean.GoodsListBean> mData = new ArrayList<>();

    Context mContext;

    public TodayOrderAdpaterAdpter(Context context, List<AllOrderBean.GoodsListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderBean.GoodsListBean item, int position) {
        // A cost of "/" shows as "¥0.00". Any other cost is appended raw after "¥" with no
        // rounding, so "12.5" shows "¥12.5".
        holder.setText(R.id.item_order_details_title, item.getGoodsName())
                .setText(R.id.item_order_details_productSpecs, item.getGoodsType())
                .setText(R.id.item_order_details_count, "x " + item.getBuyCount())
                .setText(R.id.item_order_details_price, item.getCommodityCost().equals("/")?"¥0.00":"¥" + item.getCommodityCost());

        ImageView logo = holder.getView(R.id.item_order_details_logo);
        // Same crop-then-round chain as the other goods adapters. Only the placeholder image
        // differs.
        Glide.with(mContext).load(item.getGoodsPicture()).apply(
                RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.ic_itme_fail))
                .into(logo);
    }

    @Override
    protected int getItemViewLayoutId(int position, AllOrderBean.GoodsListBean item) {
        // The layout is shared, so every id set above must stay in item_order_details_goods.
        return R.layout.item_order_details_goods;
    }
}
