/*
 * Renders a goods-management row for each dish, showing name, category, sale price, struck-through
 * original price, stock, sales count and a rounded cover image. The dish status decides which
 * controls are visible. Both sale buttons post DishUpdataStatusEvent and the change-price button
 * posts DishPirceEvent, each carrying the row position and the item. What happens next is left to
 * whoever subscribes to those events.
 */
package com.solvivo.shopping.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.DishBean;
import com.solvivo.shopping.event.DishPirceEvent;
import com.solvivo.shopping.event.DishUpdataStatusEvent;
import com.solvivo.shopping.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class DishAdapter extends SuperBaseAdapter<DishBean> {


    /**
     * Replaced in the constructor by the caller's list, the same object passed to the base
     * adapter.
     */
    List<DishBean> mData = new ArrayList<>();
    Context mContext;

    public DishAdapter(Context context, List<DishBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, DishBean item, int position) {
        holder.setText(R.id.item_dish_manage_name, item.getGoodsName());
        TextView finished = holder.getView(R.id.item_order_details_finished);
        // Despite its id, this view receives the sales count set below.
        TextView salesCount = holder.getView(R.id.item_dish_manage_no_space_original_price);
        TextView managePrice = holder.getView(R.id.item_dish_manage_price);
        TextView originalPrice = holder.getView(R.id.item_dish_manage_original_price);
        // Strike-through is added to the paint's flags, keeping the others such as anti-aliasing.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView spacePrice = holder.getView(R.id.item_dish_manage_no_space_price);
        finished.setText(item.getClassName());
        managePrice.setText("¥" + item.getSalePrice());
        // An original price of "/" leaves the field empty rather than showing a struck-through
        // value; anything else gets a ¥ prefix.
        originalPrice.setText(item.getOriginalPrice().equals("/") ? "" : "¥" + item.getOriginalPrice());
        spacePrice.setText("库存：" + item.getStock());
        // A sales count of "/" is shown as 已售：0 (sold: 0), and any other value is shown as given.
        if (item.getSalesCount().equals("/")) {
            salesCount.setText("已售：" + 0);
        } else {
            salesCount.setText("已售：" + item.getSalesCount());
        }
        // Both sale buttons post the same event type with the position captured when this row was
        // bound. For statuses "0" and "1", only one of the two buttons is visible.
        holder.setOnClickListener(R.id.item_dish_manage_off_sale, v -> {
            EventBus.getDefault().post(new DishUpdataStatusEvent(position, item));
        });
        holder.setOnClickListener(R.id.item_dish_manage_on_sale, v -> {
            EventBus.getDefault().post(new DishUpdataStatusEvent(position, item));
        });
        TextView changPrice = holder.getView(R.id.item_dish_manage_change_price);
        holder.setOnClickListener(R.id.item_dish_manage_change_price, v -> {
            // The button is disabled only while the post call runs and is re-enabled as soon as it
            // returns.
            changPrice.setEnabled(false);
            EventBus.getDefault().post(new DishPirceEvent(position, item));
            changPrice.setEnabled(true);
        });
        // Status "0" shows the off-sale badge, the on-sale button and the change-price button.
        // Status "1" shows only the off-sale button. Any other status hides all four.
        holder.setVisible(R.id.item_dish_manage_off_sale_type, item.getStatus().equals("0") ? true : false);
        holder.setVisible(R.id.item_dish_manage_off_sale, item.getStatus().equals("1") ? true : false);
        holder.setVisible(R.id.item_dish_manage_on_sale, item.getStatus().equals("0") ? true : false);
        holder.setVisible(R.id.item_dish_manage_change_price, item.getStatus().equals("0") ? true : false);
        ImageView logo = holder.getView(R.id.item_dish_manage_image);
        // The cover goes through the same Glide pipeline as elsewhere: center-crop, then 6dp
        // rounded corners, with a placeholder shown while loading.
        Glide.with(mContext).load(item.getGoodsCoverUrl())
                .apply(
                        RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0,
                                        RoundedCornersTransformation.CornerType.ALL)))
                                .placeholder(R.mipmap.ic_itme_fail)).into(logo);

    }


    @Override
    protected int getItemViewLayoutId(int position, DishBean item) {
        return R.layout.item_dish_manage;
    }
}
