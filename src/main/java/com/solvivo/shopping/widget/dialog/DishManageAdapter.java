/*
 * Single-select chip list of dish types. Tapping an unselected row selects it and unselects the
 * row previously chosen through this adapter, while tapping the selected row clears it. Each bind
 * also writes the row's 1-based position into the item's status, so the data list carries display
 * order after rendering.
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

public class DishManageAdapter extends SuperBaseAdapter<DishTypeBean> {
    Context mContext;
    List<DishTypeBean> mData = new ArrayList<>();


    /**
     * Index of the last row selected by a tap, or -1 before any tap. It is not reset when that row
     * is tapped off, and rows already flagged in the incoming data are never recorded here.
     */
    private int firstCurrIndex = -1;

    public DishManageAdapter(Context context, List<DishTypeBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishTypeBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getClassName());
        // Position 0 stores "1" and position 4 stores "5".
        item.setStatus(position+1+"");
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }



        textView.setOnClickListener(v -> {

                if (mData.get(position).getIs_select() == 1) {
                    mData.get(position).setIs_select(0);
                } else {
                        // Example: with row 2 selected, tapping row 5 clears row 2, selects row 5
                        // and records 5. Tapping row 5 again clears it and leaves 5 recorded.
                        if (firstCurrIndex >= 0)
                            mData.get(firstCurrIndex).setIs_select(0);
                        mData.get(position).setIs_select(1);
                        firstCurrIndex = position;

                    }

            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, DishTypeBean item) {
        return R.layout.item_home_dialog;
    }
}
