/*
 * Lists shop closure periods as pairs of recess and reopen dates. User actions are reported
 * through EventBus as ShopFormEvent. The delete icon removes its row from the shared list and
 * posts code 111. Tapping the start or end date posts code 1 or 2 with the row's dates, and how to
 * respond is left to the subscribers.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.ShopFormationBean;
import com.solvivo.shopping.event.ShopFormEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopFormationAdapter extends SuperBaseAdapter<ShopFormationBean> {

    List<ShopFormationBean> mData = new ArrayList<>();

    Context mContext;

    public ShopFormationAdapter(Context context, List<ShopFormationBean> list) {
        super(context, list);
        mContext = context;
        // The same list the superclass shows, so removing from it changes the displayed rows.
        mData = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopFormationBean item, int position) {
        ImageView reduce = holder.getView(R.id.item_shop_reduce);
        reduce.setImageResource(R.mipmap.ic_item_shop_formation);

        TextView startTime = holder.getView(R.id.shop_formation_start);
        TextView endTime = holder.getView(R.id.shop_formation_end);

        startTime.setText(item.getRecessDate());
        endTime.setText(item.getReopenDate());

        reduce.setOnClickListener(view -> {
            // The index captured at bind time is removed. notifyDataSetChanged then rebinds every
            // row, so every listener gets fresh positions. The event follows with the removed
            // index and null dates; e.g. deleting row 1 of three leaves two rows and posts
            // position 1.
            mData.remove(position);
            notifyDataSetChanged();
            EventBus.getDefault().post(new ShopFormEvent(position, null, null, 111));
        });

        startTime.setOnClickListener(v -> {
            // Codes 1 and 2 tell the start field from the end field. Both events carry the dates
            // from this bind, not any value edited since.
            EventBus.getDefault().post(new ShopFormEvent(position, item.getRecessDate(), item.getReopenDate(), 1));
        });

        endTime.setOnClickListener(v -> {
            EventBus.getDefault().post(new ShopFormEvent(position, item.getRecessDate(), item.getReopenDate(), 2));
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopFormationBean item) {
        return R.layout.item_shop_formation;
    }
}
