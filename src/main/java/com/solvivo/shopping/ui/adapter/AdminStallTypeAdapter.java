/*
 * Fills each chip in a stall's class list by putting the string into the dialog_text view of an
 * item_admin_stall_type row. AdminStallAdapter creates one of these adapters per stall row from
 * the split class names.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdminStallTypeAdapter extends SuperBaseAdapter<String> {

    List<String> mData = new ArrayList<>();
     Context mContext;


    public AdminStallTypeAdapter(Context context, List<String> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {

        // The text is set as given, so an empty name produces an empty chip.
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item);
    }
    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.item_admin_stall_type;
    }


}
