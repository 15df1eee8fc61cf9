/*
 * Binds each dish type to a tappable chip in a multi-select list. Tapping flips the item's
 * is_select flag in the shared data list and redraws every row, so the chip colours follow the
 * flags. Callers read the selection back from that same list.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.DishTypeBean;

import java.util.ArrayList;
import java.util.List;

public class DishDialogAdapter extends SuperBaseAdapter<DishTypeBean> {
    Context mContext;
    List<DishTypeBean> mData = new ArrayList<>();


    public DishDialogAdapter(Context context, List<DishTypeBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishTypeBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getClassName());

        // A flag of 0 draws grey, and any other value draws blue with a border. The click handler
        // below only writes 0 or 1.
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }



        textView.setOnClickListener(v -> {

                // The position is fixed when the row is bound. A flag of 1 becomes 0 and any other
                // value becomes 1, with no limit on how many items are selected.
                if (mData.get(position).getIs_select() == 1) {
                    mData.get(position).setIs_select(0);
                } else {
                    mData.get(position).setIs_select(1);
                }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, DishTypeBean item) {
        return R.layout.item_home_dialog;
    }
}
