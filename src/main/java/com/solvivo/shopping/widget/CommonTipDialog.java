/*
 * Tip dialog whose layout is inflated once in the constructor and reused afterwards. setContent
 * fills the title and body and stores the confirm listener, and show attaches the view and sizes
 * the window. The left button dismisses the dialog. The right button only calls the listener and
 * leaves any dismissal to it.
 */
package com.solvivo.shopping.widget;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.utils.SizeUtils;

public class CommonTipDialog extends AppCompatDialog {
    private View contentView;
    private TextView tvTitle, tvContent, tvLeft, tvConfirm;
    private View decorateView;
    /**
     * Set by setContent or setListener, whichever ran last, and read when the right button is
     * clicked.
     */
    OnConfirmClickListener listener;

    public CommonTipDialog(Context context) {
        this(context, 0);
    }

    public CommonTipDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_csb_duihuan, null);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        tvLeft = (TextView) contentView.findViewById(R.id.tv_left);
        tvConfirm = (TextView) contentView.findViewById(R.id.tv_right);
        decorateView = contentView.findViewById(R.id.v_separate);

        tvLeft.setOnClickListener(v -> CommonTipDialog.this.dismiss());
        tvConfirm.setOnClickListener(v -> listener.onConfirm());
    }

    public void setContent(String title, String content, OnConfirmClickListener listener) {
        this.listener=listener;
        tvTitle.setText(title);
        tvContent.setText(content);
        // Empty content hides the body line; null content is not equal to it, so the body stays
        // visible.
        if ("".equals(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // The content view is set after super.show(), again on every call to show.
        setContentView(contentView);
        // Fixed width of 310 dp converted to pixels; the height follows the content.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnExtraClickListener {
        void confirm();
        void cancel();
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
