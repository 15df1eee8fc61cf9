/*
 * Binds strings to rows inflated from item_list_cam through BaseQuickAdapter, starting with no
 * data; convert sets nothing, so rows show the layout as inflated.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvivo.shopping.R;

public class DemoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DemoAdapter(Context context) {
        super(R.layout.item_list_cam, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
