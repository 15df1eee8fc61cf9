/*
 * Form dialog with two text inputs and a submit button. Each input's watcher paints the submit
 * background blue only while both inputs hold text, and grey otherwise. Submit checks both values,
 * shows a toast for the first missing one, and otherwise hands the trimmed values to
 * onSubmitConfirm, while the close icon reports ADD_TABLE_CLOSE through onConfirm. show() attaches
 * the content and sizes the window, and a listener must be set before either button is tapped,
 * since both call it directly.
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

public class ChangeDishPriceDialog extends AppCompatDialog {

    private View contentView;
    OnConfirmClickListener listener;

    private TextView tableNumber;
    private TextView personNumber;
    private TextView submit;
    private ImageView close;





    public ChangeDishPriceDialog(Context context) {
        // Theme 0 lets AppCompatDialog fall back to its default dialog theme.
        this(context, 0);
    }

    public ChangeDishPriceDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_table_number, null);

        tableNumber = (TextView) contentView.findViewById(R.id.table_number);
        personNumber = (TextView) contentView.findViewById(R.id.table_person_number);
        tableNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Looks at this field's new text and the other field's trimmed text. The watcher
                // refers to submit, which is assigned further down; this works because watchers
                // only run on text changes after construction has finished.
                if (!StringUtils.isEmptyOrNull(s.toString()) && !StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())){
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                }else {
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
                }

            }
        });

        personNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the first watcher, with the roles of the two fields swapped, so the
                // button colour stays right whichever field is edited last.
                if (!StringUtils.isEmptyOrNull(s.toString()) && !StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())){
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                }else {
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
                }
            }
        });
        submit = (TextView) contentView.findViewById(R.id.submit);
        close = (ImageView) contentView.findViewById(R.id.im_close);
        close.setOnClickListener(view -> {
            listener.onConfirm(Constant.ADD_TABLE_CLOSE);
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The table number is checked first, so when both fields are empty only its toast
                // appears.
                if (StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())){
                    ToastUtils.showShort("请输入桌位号");
                }else if (StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())){
                    ToastUtils.showShort("请输入人数");
                }else {
                    listener.onSubmitConfirm(tableNumber.getText().toString().trim(),personNumber.getText().toString().trim());
                }

            }
        });

    }

    /**
     * Same effect as setListener; either can be used.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();

        setContentView(contentView);
        // 280dp wide with the height fitted to the content, drawn over the common dialog
        // background.
        getWindow().setLayout(SizeUtils.dp2px(getContext(),280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));//设置window背景

    }

    public void setListener(OnConfirmClickListener listener){
        this.listener = listener;
    }


    /**
     * onConfirm receives a type constant, ADD_TABLE_CLOSE from the close icon; onSubmitConfirm
     * receives both inputs trimmed and non-empty.
     */
    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm(String tableNumber, String personNumber);

    }

}
