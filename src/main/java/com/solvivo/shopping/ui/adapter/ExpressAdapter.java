/*
 * Draws a vertical logistics timeline with one row per tracking entry, showing its station text
 * and time. A row's position decides which connector lines, dot and header it shows. The status
 * set through setStatus decides whether the first row carries the 已签收 (signed for) header.
 * setStatus rebinds every row, so it can be called after the data is in place.
 */
package com.solvivo.shopping.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.LogisticsChildBean;

public class ExpressAdapter extends BaseQuickAdapter<LogisticsChildBean, BaseViewHolder> {

    /**
     * Shipment status code; only "3" changes the output, and only on the first row. It starts as
     * "0".
     */
    private String mStatus = "0";

    public ExpressAdapter() {
        super(R.layout.item_express, null);

    }

    public void setStatus(String status) {
        this.mStatus = status;
        // Every row is rebound, because the status changes the first row's header.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsChildBean item) {
        LinearLayout topLayout = helper.getView(R.id.top_layout);
        View topLine = helper.getView(R.id.logistics_view1);
        View bottomLine = helper.getView(R.id.logistics_view3);
        View centerView = helper.getView(R.id.logistics_view4);
        View centerImage = helper.getView(R.id.logistics_view2);
        View orangeView = helper.getView(R.id.logistics_view5);

        TextView topTile = helper.getView(R.id.top_title);
        TextView statusText = helper.getView(R.id.listviewlogis_txt2);
        TextView statusTime = helper.getView(R.id.listviewlogis_txt1);

        // With no entries the row is left untouched.
        if(getData().isEmpty()){
            return;
        }
        statusText.setText(item.getAcceptStation());
        statusTime.setText(item.getAcceptTime());

        // A single entry gets no lines and no header: just the orange dot, with dark text.
        if (getData().size() == 1) {
            topLine.setVisibility(View.INVISIBLE);
            topLayout.setVisibility(View.GONE);
            bottomLine.setVisibility(View.INVISIBLE);
            centerView.setVisibility(View.GONE);

            centerImage.setVisibility(View.GONE);
            orangeView.setVisibility(View.VISIBLE);

            statusText.setTextColor(Color.parseColor("#333333"));
            statusTime.setTextColor(Color.parseColor("#333333"));

        } else if (helper.getAdapterPosition() == 0) {
            // On the first of several rows, status "3" shows the signed-for header and center
            // image with the lower line only. Any other status shows the orange dot with the lower
            // line only.
            if (mStatus.equals("3")) {
                topTile.setText("已签收");
                topLayout.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.INVISIBLE);
                centerImage.setVisibility(View.VISIBLE);
                orangeView.setVisibility(View.GONE);
                centerView.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
                centerImage.setVisibility(View.GONE);
                orangeView.setVisibility(View.VISIBLE);
                centerView.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            }
            // The first row always has dark text, whatever the status.
            statusText.setTextColor(Color.parseColor("#333333"));
            statusTime.setTextColor(Color.parseColor("#333333"));
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            // The last row, e.g. position 2 of three entries, is grey with only the upper line, so
            // the timeline ends there.
            statusText.setTextColor(Color.parseColor("#999999"));
            statusTime.setTextColor(Color.parseColor("#999999"));

            topLayout.setVisibility(View.GONE);
            centerImage.setVisibility(View.GONE);
            orangeView.setVisibility(View.GONE);
            centerView.setVisibility(View.VISIBLE);

            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            // Middle rows, e.g. position 1 of three, are grey with both lines and the plain center
            // view. Every branch sets all six views, so a reused row keeps nothing from its
            // previous position.
            statusText.setTextColor(Color.parseColor("#999999"));
            statusTime.setTextColor(Color.parseColor("#999999"));

            topLayout.setVisibility(View.GONE);
            centerImage.setVisibility(View.GONE);
            orangeView.setVisibility(View.GONE);
            centerView.setVisibility(View.VISIBLE);

            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }
}
