/*
 * Asks for confirmation of a caller-supplied message. The no button dismisses the dialog, while
 * the yes button only notifies the listener through onSubmitConfirm and leaves the dialog open.
 * setDialog sets both the listener and the message text, and must run before yes is tapped.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;

public class BillDialog extends AppCompatDialog {
    private TextView bill_no;
    private TextView bill_yes;
    private TextView bill_text;

    private View contentView;

    OnConfirmClickListener listener;

    public BillDialog(Context context) {
        this(context, 0);
    }

    public BillDialog(Context context, int theme) {
        super(context, theme);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill_confirm, null);

        bill_no = (TextView) contentView.findViewById(R.id.bill_no);
        bill_yes = (TextView) contentView.findViewById(R.id.bill_yes);
        bill_text = (TextView) contentView.findViewById(R.id.is_cofirm_text);

        bill_no.setOnClickListener(v->{
            dismiss();
        });
        // Does not dismiss; the listener decides whether the dialog should close after confirming.
        bill_yes.setOnClickListener(v->{
            listener.onSubmitConfirm();
        });
    }


    public void setDialog(OnConfirmClickListener listener, String text) {
        this.listener = listener;
        bill_text.setText(text);
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer status);
        void onSubmitConfirm();
    }
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

}
