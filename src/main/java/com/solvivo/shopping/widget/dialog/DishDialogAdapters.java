/*
 * Multi-select chip list for child entries of a search result, each labelled with its name. A tap
 * flips the entry's is_select flag in the list passed to the constructor and redraws all rows. The
 * flag values drive the grey or blue chip style and let the caller read the selection from that
 * list.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class DishDialogAdapters extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {
    Context mContext;
    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    private int firstCurrIndex = -1;


    public DishDialogAdapters(Context context, List<SearchBean.TopListBean.ChildrenBean> mData) {
        super(context, mData);
        mContext = context;
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getName());

        // Only a flag of exactly 0 counts as unselected. Any other value shows as selected.
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }



        textView.setOnClickListener(v -> {

                // Toggles only the tapped entry, so several can be selected together. A full
                // redraw then refreshes every chip's style from the flags.
                if (mData.get(position).getIs_select() == 1) {
                    mData.get(position).setIs_select(0);
                } else {
                    mData.get(position).setIs_select(1);
                }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }
}
