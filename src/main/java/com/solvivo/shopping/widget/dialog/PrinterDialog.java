/*
 * Bottom sheet that lists logistics companies for picking. setDialog supplies the listener, the
 * list and the currently chosen company name, which goes to PrinterDialogAdapter for highlighting.
 * Tapping a row reports that company's name through onSubmitConfirm. The cancel view dismisses the
 * sheet.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.PrinterCompanyBean;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class PrinterDialog extends AppCompatDialog {

    private View contentView;
    OnConfirmClickListener listener;
    private RecyclerViewFinal typeRv;
    private TextView cancle;
    private PrinterDialogAdapter adapter;

    public PrinterDialog(@NonNull Context context) {
        this(context ,R.style.TabDialog);
    }

    public PrinterDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // The view is inflated here but attached only in show, so setDialog can fill the list
        // before the dialog first appears.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_printer, null);
        typeRv = contentView.findViewById(R.id.dish_manage_dialog_type_rv);
        cancle = contentView.findViewById(R.id.printer_dialog_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Requires setDialog with a non-null list first, since listener and adapter are used
        // directly. Picking an item does not dismiss the dialog.
        typeRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                listener.onSubmitConfirm(adapter.getData().get(position).getLogisticsCompanyName());
            }
        });
    }

    /**
     * When beans is null, neither a layout manager nor an adapter is installed, and adapter stays
     * null. logisticsCompany decides which row the adapter highlights.
     */
    public void setDialog(OnConfirmClickListener listener, String logisticsCompany, List<PrinterCompanyBean> beans, Context context) {
        this.listener = listener;
        if(beans!=null){
            typeRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new PrinterDialogAdapter(context,beans,logisticsCompany);
            typeRv.setAdapter(adapter);
        }
    }

    @Override
    public void show() {
        // Attaches the content after super.show() and sizes the window to full width and 400dp
        // tall at the bottom. Touches outside do not close it, which leaves the cancel view as its
        // close control.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(getContext(), 400));
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Same effect as the listener part of setDialog, without touching the list.
     */
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer index);
        void onSubmitConfirm(String logisticsCompanyName);
    }
}
