/*
 * Shows dish classes as toggle chips, with each chip's state kept in its bean's is_select field in
 * the shared list. While isFirst is true, rows are styled by matching their name against
 * selectedNames, and matches are written into the beans. The first tap clears isFirst for every
 * later bind. From then on is_select alone drives the text color and background, and each tap
 * flips the tapped bean and rebinds all rows.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.DishTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Selectable dish classes; is_select 1 marks a selected entry. selectedNames must be non-null
 * because it is split on every bind.
 */
public class StallDialogAdapter extends SuperBaseAdapter<DishTypeBean> {

    List<DishTypeBean> mData = new ArrayList<>();
    private int firstCurrIndex = -1;
    private String selectedNames = "";
    /**
     * The constructor takes a Boolean that is unboxed into this field, so passing null throws
     * NullPointerException.
     */
    private boolean isFirst = false;

    Context mContext;

    public StallDialogAdapter(Context context, List<DishTypeBean> data, String selectedNames,Boolean isFirst) {
        super(context, data);
        mContext = context;
        mData = data;
        this.selectedNames = selectedNames;
        this.isFirst = isFirst;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishTypeBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getClassName());
        // selectedNames holds comma-separated class names. On the first pass, rows whose name
        // matches are drawn blue and marked selected in the data itself; the others are drawn
        // unselected.
        String[] arrays = selectedNames.split(",");
        // The unselected style is applied first and overridden only on a match, so a recycled row
        // never keeps a blue style. Matching sets is_select to 1 but never clears it, and names
        // are compared untrimmed, e.g. "Soup,Rice" matches "Rice" but " Rice" would not.
        if (isFirst) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
            for(int i = 0;i < arrays.length;i++){
                if(arrays[i].equals(item.getClassName())){
                    textView.setTextColor(Color.parseColor("#0188FE"));
                    textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
                    mData.get(position).setIs_select(1);
                }
            }
        } else {
            // Later binds treat 0 as unselected and any other value as selected.
            if(item.getIs_select() == 0){
                textView.setTextColor(Color.parseColor("#222222"));
                textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
            }else {
                textView.setTextColor(Color.parseColor("#0188FE"));
                textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Taga", "点击");
                // isFirst is cleared before the toggle, so the rebind reads is_select. Rows
                // already matched on the first pass stay selected because their match was stored
                // in the bean.
                isFirst = false;
                    if(mData.get(position).getIs_select() == 1){
                        mData.get(position).setIs_select(0);
                        Log.i("Taga", "111");
                    }else {
                        Log.i("Taga", "2222");
                        mData.get(position).setIs_select(1);
                    }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, DishTypeBean item) {
        return R.layout.item_stall_dialog;
    }
}
