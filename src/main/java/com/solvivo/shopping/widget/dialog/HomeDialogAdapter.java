/*
 * Binds a grid of toggleable filter options, each shown as a text chip whose colours follow its
 * is_select flag. Tapping a chip flips that flag in the list given to the constructor and
 * refreshes the whole adapter, so convert runs again and restyles every chip.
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

public class HomeDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {

    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    Context mContext;
    private int firstCurrIndex = -1;

    public HomeDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, final int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getName());
        // 0 means unselected and draws dark text on a light grey background; any other value draws
        // the blue selected style.
        if (item.getIs_select()==0){
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);

        }else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }

        textView.setOnClickListener(
                v -> {

                    // Toggles the item at its bound position: 1 becomes 0, and any other value
                    // becomes 1. notifyDataSetChanged rebinds every chip, so each listener gets a
                    // fresh position.
                    if (mData.get(position).getIs_select()==1)
                    {
                        mData.get(position).setIs_select(0);
                    }else {
                        mData.get(position).setIs_select(1);
                    }
                    notifyDataSetChanged();
                });
    }

    /**
     * Every option uses the same chip layout.
     */
    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }
}
