/*
 * Binds logistics-company rows for PrinterDialog. Each row shows the company name, and the row
 * whose name equals the given company is drawn in blue with its icon visible. A row tap flips that
 * item's is_select flag so that at most one item is flagged through firstCurrIndex, then rebinds
 * all rows.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseViewHolder;
import com.solvivo.shopping.base.SuperBaseAdapter;
import com.solvivo.shopping.bean.PrinterCompanyBean;

import java.util.ArrayList;
import java.util.List;

public class PrinterDialogAdapter extends SuperBaseAdapter<PrinterCompanyBean> {

    Context mContext;
    List<PrinterCompanyBean> mData = new ArrayList<>();

    /***
     *公司名称
     * */
    private String logisticsCompany = "";
    /**
     * Position of the item last flagged by a tap, or -1 before any tap. It is not reset when a tap
     * unflags that same item.
     */
    private int firstCurrIndex = -1;

    /**
     * logisticsCompany must be non-null, because convert calls equals on it for every row.
     */
    public PrinterDialogAdapter(Context context, List<PrinterCompanyBean> data,String logisticsCompany) {
        super(context, data);
        mContext = context;
        mData = data;
        this.logisticsCompany = logisticsCompany;

    }

    @Override
    protected void convert(BaseViewHolder holder, PrinterCompanyBean item, int position) {

        TextView textView = (TextView) holder.getView(R.id.dialog_text);
        textView.setText(item.getLogisticsCompanyName());

        ImageView src = (ImageView) holder.getView(R.id.printer_dialog_src);

        LinearLayout printer_linear = (LinearLayout) holder.getView(R.id.printer_linear);
        // The highlight depends only on the name match, not on is_select, so every rebind shows
        // the passed-in company as chosen.
        if(logisticsCompany.equals(item.getLogisticsCompanyName())){
            textView.setTextColor(Color.parseColor("#0188FE"));
            src.setVisibility(View.VISIBLE);
        }else{
            textView.setTextColor(Color.parseColor("#222222"));
            src.setVisibility(View.GONE);
        }

        // Recolors the tapped row from the item's flag as it was before this tap, then updates the
        // flags and calls notifyDataSetChanged, which runs convert again for the rows.
        printer_linear.setOnClickListener(v -> {
            if (item.getIs_select() == 0) {
                textView.setTextColor(Color.parseColor("#222222"));
                src.setVisibility(View.GONE);
            } else {
                textView.setTextColor(Color.parseColor("#0188FE"));
                src.setVisibility(View.VISIBLE);
            }

            // Example: tapping row 2 flags it and sets the index to 2. Tapping row 4 then unflags
            // row 2 and flags row 4, and tapping row 4 again unflags it.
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
    protected int getItemViewLayoutId(int position, PrinterCompanyBean item) {
        return R.layout.item_printer_dialog;
    }

}
