/*
 * Inflates item_package_details once for each PackageAdminiBean. convert sets no values, so every
 * row shows only what the layout itself defines. mData and mContext hold the list and context
 * passed to the constructor.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.PackageAdminiBean;

import java.util.ArrayList;
import java.util.List;

public class PackageAdminiAdapter extends SuperBaseAdapter<PackageAdminiBean> {

    List<PackageAdminiBean> mData = new ArrayList<>();

    Context mContext;

    public PackageAdminiAdapter(Context context, List<PackageAdminiBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageAdminiBean item, int position) {
    }

    @Override
    protected int getItemViewLayoutId(int position, PackageAdminiBean item) {
        return R.layout.item_package_details;
    }
}
