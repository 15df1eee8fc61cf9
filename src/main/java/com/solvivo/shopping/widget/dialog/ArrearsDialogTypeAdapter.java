/*
 * Renders single-choice filter options as grid cells, drawing each option's name grey on a light
 * background when unselected and blue with an outline when selected. Selection lives in each
 * item's is_select flag. The click handler edits that flag directly on the list and then redraws
 * every row.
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

public class ArrearsDialogTypeAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {

    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    /**
     * Index of the item most recently selected through this adapter, or -1 before any selection.
     * It is used to clear that item when another one is picked.
     */
    private int firstCurrIndex = -1;
    Context mContext;

    public ArrearsDialogTypeAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        mContext=context;
        // Keeps a reference to the caller's list rather than a copy, so flag changes made here are
        // seen by anyone holding the same list, such as the reset and check handlers in
        // ArrearsManageDialog.
        mData=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {
        TextView textView= (TextView) holder.getView(R.id.dialog_text);

        textView.setText(item.getName());
        if (item.getIs_select() == 0){
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        }else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }

        // single choice: selecting an item clears the previously selected one
        textView.setOnClickListener(v -> {
            // Tapping a selected item clears it and leaves firstCurrIndex unchanged. Tapping an
            // unselected item first clears the item at firstCurrIndex, then selects the tapped
            // one. For example, with item 2 selected, tapping item 5 sets item 2 to 0, item 5 to 1
            // and firstCurrIndex to 5.
            if (mData.get(position).getIs_select()==1) {
                mData.get(position).setIs_select(0);
            } else {
                if (firstCurrIndex >= 0) {
                    mData.get(firstCurrIndex).setIs_select(0);
                }
                mData.get(position).setIs_select(1);
                firstCurrIndex=position;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }
}
