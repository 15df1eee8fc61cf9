/*
 * Binds each goods line inside an order card: the name, the spec, the quantity as "x N", the price
 * with "¥", and a picture loaded through Glide. AllOrderAdapter creates one adapter per order and
 * gives it at most three goods.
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

public class AllOrderAdpaterAdpter extends SuperBaseAdapter<AllOrderBean.GoodsListBean> {

    List<AllOrderBean.GoodsListBean> mData = new ArrayList<>();
     Context mContext;


    public AllOrderAdpaterAdpter(Context context, List<AllOrderBean.GoodsListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, AllOrderBean.GoodsListBean item, int position) {
        // A "/" cost shows "¥0.00", and any other value is prefixed without reformatting, so "9.9"
        // shows "¥9.9". A null cost would throw on equals.
        holder.setText(R.id.item_order_details_title,item.getGoodsName())
                .setText(R.id.item_order_details_productSpecs,item.getGoodsType())
                .setText(R.id.item_order_details_count,"x "+item.getBuyCount())
                .setText(R.id.item_order_details_price,item.getCommodityCost().equals("/")?"¥0.00":"¥"+item.getCommodityCost());

        ImageView logo = holder.getView(R.id.item_order_details_logo);
        // The picture is center-cropped and then rounded on all four corners with a 6dp radius
        // converted to pixels for the screen density. The ic_itme_fail placeholder shows while the
        // image loads.
        Glide.with(mContext).load(item.getGoodsPicture()).
                apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6.0F), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.ic_itme_fail)).into(logo);

    }

    @Override
    protected int getItemViewLayoutId(int position, AllOrderBean.GoodsListBean item) {
        return R.layout.item_order_details_goods;
    }


}
