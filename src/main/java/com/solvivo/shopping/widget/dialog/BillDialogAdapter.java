/*
 * Renders single-choice options as grid cells, styling each name grey when its is_select flag is 0
 * and blue with an outline otherwise. Clicks change the flags directly on the list passed in, then
 * redraw every row.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class BillDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {

    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    /**
     * Starts at -1. After a selection it holds the index of the item most recently selected here,
     * which the next selection of another item clears.
     */
    private int firstCurrIndex = -1;
    Context mContext;

    public BillDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        mContext = context;
        // Stores the same list object the superclass receives, so flag edits made in the click
        // handler are visible to any other holder of that list.
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {
        TextView textView = (TextView) holder.getView(R.id.dialog_text);

        textView.setText(item.getName());
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }

        // single choice: selecting an item clears the previously selected one
        textView.setOnClickListener(v -> {
            // A tap on the selected item only clears it. A tap on another item first clears the
            // one at firstCurrIndex. For example, with item 0 selected and item 3 tapped, item 0
            // becomes 0, item 3 becomes 1 and firstCurrIndex becomes 3.
            if (mData.get(position).getIs_select() == 1) {
                mData.get(position).setIs_select(0);
            } else {
                if (firstCurrIndex >= 0) {
                    mData.get(firstCurrIndex).setIs_select(0);
                }
                mData.get(position).setIs_select(1);
                firstCurrIndex = position;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }
}
