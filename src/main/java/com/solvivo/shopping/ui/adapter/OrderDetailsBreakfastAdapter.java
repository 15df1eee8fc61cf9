/*
 * Shows each package of a breakfast order in item_order_details_breakfast. The dish names from all
 * of the package's categories are joined into one slash-separated line, and the package name,
 * count and price are shown beside it. The package image is loaded with Glide, center-cropped and
 * given rounded corners, with a placeholder shown until the image arrives.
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
import com.solvivo.shopping.bean.OrderBreakFastDishBean;
import com.solvivo.shopping.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderDetailsBreakfastAdapter extends SuperBaseAdapter<OrderBreakFastDishBean.PackageListBean> {

    List<OrderBreakFastDishBean.PackageListBean> mData = new ArrayList<>();

    Context mContext;

    public OrderDetailsBreakfastAdapter(Context context, List<OrderBreakFastDishBean.PackageListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBreakFastDishBean.PackageListBean item, int position) {
        // Every dish name across all categories is appended with a trailing "/", e.g. categories
        // [[A, B], [C]] give "A/B/C/".
        String contentInfo = "";
        for (int i = 0; i < item.getCategoryList().size(); i++) {
            for (int j = 0; j < item.getCategoryList().get(i).getDishList().size(); j++) {
                contentInfo = contentInfo + item.getCategoryList().get(i).getDishList().get(j).getDishName() + "/";
            }
        }
        // The trailing slash is cut only when the length is over 1, so "A/B/C/" becomes "A/B/C". A
        // single empty dish name leaves "/" shown as is, and no dishes leave an empty line. Count
        // and price are concatenated without formatting.
        holder.setText(R.id.item_order_details_title, item.getPackageName())
                .setText(R.id.item_order_details_type, contentInfo.length() > 1 ? contentInfo.substring(0, contentInfo.length() - 1) : contentInfo)
                .setText(R.id.item_order_details_count, "x " + item.getPackageNum())
                .setText(R.id.item_order_details_price, "¥ " + item.getPackagePrice());

        ImageView logo = holder.getView(R.id.item_order_details_logo);
        // CenterCrop runs first, then corners of 6 dp (converted to px) with zero margin are
        // rounded on all sides. Glide.with(mContext) ties the request to that context's lifecycle.
        Glide.with(mContext).load(item.getPackageImg()).apply(
                RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.ic_placeholder_default))
                .into(logo);
    }

    @Override
    protected int getItemViewLayoutId(int position, OrderBreakFastDishBean.PackageListBean item) {
        return R.layout.item_order_details_breakfast;
    }
}
