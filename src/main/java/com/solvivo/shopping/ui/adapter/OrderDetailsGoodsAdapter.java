/*
 * Shows each product of an order in item_order_details_goods. Each row gets the name, spec text,
 * count and money, plus an image loaded through Glide with center crop, rounded corners and a
 * placeholder. Count and money appear exactly as the bean returns them, after the "x " and "¥ "
 * prefixes.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.OrderDetailsBean;
import com.solvivo.shopping.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderDetailsGoodsAdapter extends SuperBaseAdapter<OrderDetailsBean.ProductBean> {

    List<OrderDetailsBean.ProductBean> mData = new ArrayList<>();

    Context mContext;

    public OrderDetailsGoodsAdapter(Context context, List<OrderDetailsBean.ProductBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsBean.ProductBean item, int position) {
        holder.setText(R.id.item_order_details_title, item.getGoodsName())
                .setText(R.id.item_order_details_count, "x " + item.getCount())
                .setText(R.id.item_order_details_price, "¥ " + item.getMoney());

        // The goods type fills the product-specs field of the shared goods layout.
        TextView productSpecs = holder.getView(R.id.item_order_details_productSpecs);
        productSpecs.setText(item.getGoodsType());

        ImageView logo = holder.getView(R.id.item_order_details_logo);
        // CenterCrop runs before the 6 dp rounded corners, so the rounding applies to the cropped
        // image. The default placeholder shows until loading ends.
        Glide.with(mContext).load(item.getPictureUrl()).apply(
                RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.ic_placeholder_default))
                .into(logo);
    }

    @Override
    protected int getItemViewLayoutId(int position, OrderDetailsBean.ProductBean item) {
        return R.layout.item_order_details_goods;
    }
}
