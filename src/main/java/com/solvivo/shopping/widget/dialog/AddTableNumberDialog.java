/*
 * Collects a table number and a head count in a small dialog, tinting the submit button blue when
 * both fields hold text and grey otherwise. Each of the two text watchers checks its own field and
 * the other one, so the tint follows whichever field changed last. Submitting checks the fields in
 * order and stops with a toast at the first failure. When all checks pass, it hands the trimmed
 * strings to the listener. The close icon reports a status code to the listener instead of
 * dismissing the dialog, so the caller decides when it closes.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ToastUtils;

public class AddTableNumberDialog extends AppCompatDialog {
    private TextView tableNumber;
    private TextView personNumber;
    private TextView submit;
    private ImageView close;

    private View contentView;

    OnConfirmClickListener listener;

    public AddTableNumberDialog(Context context) {
        this(context, 0);
    }

    public AddTableNumberDialog(Context context, int theme) {
        super(context, theme);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_table_number, null);

        tableNumber = (TextView) contentView.findViewById(R.id.table_number);
        personNumber = (TextView) contentView.findViewById(R.id.table_person_number);

        // The watchers read submit, which is assigned further down the constructor. This works
        // because their bodies only run on later text changes, after that assignment.
        tableNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blue only when both this field and the other one hold text; if either is empty
                // the button turns grey.
                if (!StringUtils.isEmptyOrNull(editable.toString()) && !StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())){
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                }else {
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
                }
            }
        });
        personNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmptyOrNull(editable.toString()) && !StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())){
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                }else {
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
                }
            }
        });



        submit = (TextView) contentView.findViewById(R.id.submit);
        close = (ImageView) contentView.findViewById(R.id.im_close);

        // Reports Constant.ADD_TABLE_CLOSE instead of calling dismiss(), which leaves dismissal to
        // the listener.
        close.setOnClickListener(v->{
            listener.onConfirm(Constant.ADD_TABLE_CLOSE);
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation order is table number present, then head count present, then head
                // count range. Each failure shows a toast and returns without calling the
                // listener.
                if (StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())){
                    ToastUtils.showShort("请输入桌位号");
                    return;
                }
                if (StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())){
                    ToastUtils.showShort("请输入人数");
                    return;
                }

                // The head count must parse to an integer from 1 to 99. For example, 0 and 100
                // fail here and show a toast, while 12 passes through to the listener.
                if (Integer.valueOf(personNumber.getText().toString().trim()) >0 && Integer.valueOf(personNumber.getText().toString().trim())<=99){

                }else {
                    ToastUtils.showShort("可坐人数必须是1到99的数字");
                    return;
                }
                
                listener.onSubmitConfirm(tableNumber.getText().toString().trim(),personNumber.getText().toString().trim());
            }
        });
    }


    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // The window is given a fixed width of 280dp converted to pixels, a height that wraps the
        // content, and a custom background drawable. This happens after the content view is set.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));

    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer status);
        void onSubmitConfirm(String tableNumber,String personNumber);
    }
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

}
