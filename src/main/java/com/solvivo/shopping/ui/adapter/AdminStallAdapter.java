/*
 * Binds stall rows in a list. Each row shows the stall name, a set of action buttons chosen by the
 * stall status, and a nested wrapping list of the stall's class names. Button taps do not act
 * here. Instead they post an AdminStallUpdataStatusEvent on the default EventBus carrying the row
 * position, the bean and an action string ("修改", "删除", "上下架" or "二维码"), so a subscriber elsewhere
 * decides what happens. The on-sale and off-sale buttons both post "上下架".
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.AdminStallBean;
import com.solvivo.shopping.event.AdminStallUpdataStatusEvent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdminStallAdapter extends SuperBaseAdapter<AdminStallBean> {

    List<AdminStallBean> mData = new ArrayList<>();
     Context mContext;


    public AdminStallAdapter(Context context, List<AdminStallBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, AdminStallBean item, int position) {

        holder.setText(R.id.item_home_order_status,item.getStallName());

        // The position sent is the one captured when this row was bound, not a value read at tap
        // time.
        holder.setOnClickListener(R.id.item_dish_manage_change,v->{
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position,item,"修改"));
        });
        holder.setOnClickListener(R.id.item_dish_manage_delete,v->{
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position,item,"删除"));
        });
        holder.setOnClickListener(R.id.item_dish_manage_on_sale,v->{
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position,item,"上下架"));
        });
        holder.setOnClickListener(R.id.item_dish_manage_off_sale,v->{
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position,item,"上下架"));
        });
        holder.setOnClickListener(R.id.item_admin_stall_image,v->{
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position,item,"二维码"));
        });


        // Status "1" shows only the off-sale button, and status "0" shows the on-sale, change and
        // delete buttons. Any other value hides all four, and a null status would throw on equals.
        holder.setVisible(R.id.item_dish_manage_off_sale,item.getStallStatus().equals("1"));
        holder.setVisible(R.id.item_dish_manage_on_sale,item.getStallStatus().equals("0"));
        holder.setVisible(R.id.item_dish_manage_change,item.getStallStatus().equals("0"));
        holder.setVisible(R.id.item_dish_manage_delete,item.getStallStatus().equals("0"));


        RecyclerView typeRv = holder.getView(R.id.dish_manage_dialog_type_rv);
        ArrayList<String> list=new ArrayList<>();
        // Class names arrive as one comma-separated string, so "A,B" gives chips "A" and "B". An
        // empty string gives a single empty chip, because split returns one empty element.
        String[] strings = item.getClassName().split(",");
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }

        // Chips flow left to right and wrap into new rows. Disabling vertical scrolling lets the
        // nested list take its full height inside the outer row rather than scroll on its own.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        typeRv.setLayoutManager(flexboxLayoutManager);

        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous stall's chips.
        AdminStallTypeAdapter typeAdapter = new AdminStallTypeAdapter(mContext,list);
        typeRv.setAdapter(typeAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, AdminStallBean item) {
        return R.layout.item_admin_stall;
    }


}
