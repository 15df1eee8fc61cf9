/*
 * Renders the goods attached to a comment entry as item_comment_card_goods rows. Each row shows
 * the name, spec type, quantity and price as text, plus the goods picture loaded through Glide.
 * The picture is cropped to fill its view and given rounded corners.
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
import com.solvivo.shopping.bean.CommentBean;
import com.solvivo.shopping.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommentCardAdpter extends SuperBaseAdapter<CommentBean.GoodsListBean> {
    /**
     * Replaced in the constructor by the caller's list, the same object passed to the base
     * adapter.
     */
    List<CommentBean.GoodsListBean> mData = new ArrayList<>();
    Context mContext;

    public CommentCardAdpter(Context context, List<CommentBean.GoodsListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean.GoodsListBean item, int position) {
        // The count is shown as "x " plus the value, e.g. "x 2". A commodity cost of "/" becomes
        // ¥0.00, and any other value gets a ¥ prefix unchanged.
        holder.setText(R.id.item_order_details_title, item.getProductName())
                .setText(R.id.item_order_details_productSpecs, item.getProductType())
                .setText(R.id.item_order_details_count, "x " + item.getProductCount())
                .setText(R.id.item_order_details_price, item.getCommodityCost().equals("/")?  "¥0.00":"¥" + item.getCommodityCost());
        ImageView logo = holder.getView(R.id.item_order_details_logo);
        // CenterCrop runs first so the picture fills the view, then the rounding clips its
        // corners. The radius is 6dp converted to pixels for the screen density, with zero margin
        // on all corners. The placeholder shows until the picture is loaded.
        Glide.with(mContext).load(item.getGoodsPicture())
                .apply(
                        RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0,
                                        RoundedCornersTransformation.CornerType.ALL)))
                                .placeholder(R.mipmap.ic_itme_fail)).into(logo);
    }

    @Override
    protected int getItemViewLayoutId(int position, CommentBean.GoodsListBean item) {
        return R.layout.item_comment_card_goods;
    }
}
