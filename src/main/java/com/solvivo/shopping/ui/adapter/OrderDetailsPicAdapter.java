/*
 * Supplies grid cells that each load one picture URL through Glide.
 */
package com.solvivo.shopping.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.shopping.R;

import java.util.List;

/**
 * Cells of the after-sales picture grid. The list is read by reference, so the caller's changes show
 * on the next notify or layout.
 */
public class OrderDetailsPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mData;

    public OrderDetailsPicAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells are reused; only a missing one is inflated.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_details_pic, parent, false);
        }
        // The root of the item layout must be an ImageView, or this cast throws.
        ImageView pic = (ImageView) convertView;
        // Center-crop fills the cell, and the placeholder shows while loading. A new load into a
        // reused cell replaces the earlier request for that view.
        Glide.with(mContext).load(mData.get(position))
                .apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.ic_placeholder_default))
                .into(pic);
        return convertView;
    }
}
