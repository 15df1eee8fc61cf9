/*
 * Shows a fixed-width dialog with two logistics text fields and two buttons that forward their
 * clicks to a caller-supplied listener. The constructor inflates the view and wires both buttons.
 * setDialog or setListener must supply the listener before any click arrives, and setDialog also
 * fills the two texts. show attaches the view and sizes the window. Neither button dismisses the
 * dialog, so the listener decides when it closes.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.SizeUtils;

public class PrinterShowDialog extends AppCompatDialog {

    private View contentView;
    OnConfirmClickListener listener;
    private TextView logisticsCompany;
    private TextView logisticsNo;
    private TextView close;
    private TextView submit;

    public PrinterShowDialog(Context context) {

        // Theme 0 lets AppCompatDialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public PrinterShowDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_details, null);
        logisticsNo = (TextView) contentView.findViewById(R.id.logisticsNo);
        logisticsCompany = (TextView) contentView.findViewById(R.id.logisticsCompany);
        submit = (TextView) contentView.findViewById(R.id.submit);
        close = (TextView) contentView.findViewById(R.id.im_close);

        // The close tap is reported as Constant.ADD_TABLE_CLOSE instead of dismissing the dialog.
        close.setOnClickListener(v -> listener.onConfirm(Constant.ADD_TABLE_CLOSE));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubmitConfirm();
            }
        });
    }

    //传递参数
    public void setDialog(OnConfirmClickListener listener, String logisticsCompanys, String logisticsNos) {

        this.listener = listener;

        this.logisticsCompany.setText(logisticsCompanys);
        this.logisticsNo.setText(logisticsNos);
    }

    @Override
    public void show() {
        super.show();
        // The content view is attached only after super.show(), and then the shown window is
        // sized: 280dp converted to pixels wide, with height following the content.
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm();
    }
}
