/*
 * Binds each child entry of the search data as a text chip in one fixed item layout, showing the
 * entry's name and styling it by selection. Selection is read from the item's is_select value on
 * every bind, so changing a highlight means updating that field and rebinding. mData holds the
 * same list that is handed to the base adapter.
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

public class ShopManagementDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {


    Context mContext;

    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();

    public ShopManagementDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        this.mContext = context;
        mData = data;
    }


    private int firstCurrIndex = -1;

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {

        TextView tv = holder.getView(R.id.dialog_text);
        tv.setText(item.getName());


        // Only 0 counts as unselected. Any other value gets the blue text and the outlined
        // background.
        if (item.getIs_select()==0){
            tv.setTextColor(Color.parseColor("#222222"));
            tv.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);

        }else {
            tv.setTextColor(Color.parseColor("#0188FE"));
            tv.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);

        }
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }
}
