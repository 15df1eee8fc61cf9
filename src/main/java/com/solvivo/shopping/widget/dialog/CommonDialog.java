/*
 * Builds one reusable two-button confirmation dialog from a single inflated layout, with a title,
 * an HTML-capable message, a left button and a right confirm button split by a separator. A caller
 * constructs it, calls one of the setup methods to fill the texts, choose which parts are visible
 * and rebind the buttons, and then calls show, which attaches the layout and sizes the window.
 * Setup methods replace the click handlers the constructor installed, so the last one called
 * decides the behaviour. Only the constructor's confirm handler reads the listener field.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.utils.SizeUtils;

public class CommonDialog extends AppCompatDialog {
    private View contentView;
    private TextView tvTitle, tvContent, tvLeft, tvConfirm;
    private View decorateView;

    /**
     * Set by setListener, clearTable or setMessage, and read on a right-button click only while
     * the constructor's confirm handler is still bound.
     */
    OnConfirmClickListener listener;

    public CommonDialog(Context context) {
        this(context, 0);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);

        // Inflated with no parent so the view tree exists, and setup methods can fill it, before
        // show attaches it as the content view.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        tvLeft = (TextView) contentView.findViewById(R.id.tv_left);
        tvConfirm = (TextView) contentView.findViewById(R.id.tv_right);
        decorateView = contentView.findViewById(R.id.v_separate);
        // Default handlers: left closes the dialog, and right forwards to the listener field,
        // looked up at click time, so setListener may be called after construction.
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
    }

    /**
     * Confirming runs the callback and then closes the dialog. Back and outside touches cannot
     * close it, and the left button only closes.
     */
    public void setSureOrder(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        setCancelable(false);
        decorateView.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
            CommonDialog.this.dismiss();
        });
        tvLeft.setOnClickListener(v -> CommonDialog.this.dismiss());

    }
    /**
     * Behaves exactly like setSureOrder: title shown, both buttons and the separator visible, not
     * cancelable, and confirm closes after the callback.
     */
    public void setIsRefuse(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        setCancelable(false);
        decorateView.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
            CommonDialog.this.dismiss();
        });
        tvLeft.setOnClickListener(v -> CommonDialog.this.dismiss());

    }

    /**
     * Like setSureOrder except that confirm leaves the dialog open, so the callback must dismiss
     * it when done.
     */
    public void setSureOrderKeepOpen(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.VISIBLE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> CommonDialog.this.dismiss());

    }

    /**
     * Leaves the title's visibility as it already was. Confirm runs the callback without closing.
     */
    public void setIsBack(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.VISIBLE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> CommonDialog.this.dismiss());

    }

    /**
     * Same as setSureOrderKeepOpen: title visible and confirm keeps the dialog open.
     */
    public void setUpDataStatus(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.VISIBLE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> CommonDialog.this.dismiss());
    }

    /**
     * Hides the title although its text is still set, so only the message and the two buttons
     * show. Confirm keeps the dialog open.
     */
    public void setUpDataStatusStall(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.VISIBLE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> CommonDialog.this.dismiss());
    }

    /**
     * Shows the title and both buttons but hides the separator. Confirm keeps the dialog open and
     * left dismisses.
     */
    public void ChangePassword(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> CommonDialog.this.dismiss());
    }

    /**
     * The left button and the separator are hidden and back is disabled. The dialog can only go
     * away when the caller dismisses it from onClickAddLogin.
     */
    public void LoginPwd(String title, String msg, OnLogin listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.GONE);
        decorateView.setVisibility(View.GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> listener.onClickAddLogin());
    }
    /**
     * Relabels both buttons and sends each click to the listener. Neither button closes the dialog
     * and cancelable is left as set before, so the callbacks own dismissal.
     */
    public void takePhoto(String title, String msg,String rightTxt,String leftTxt,
                          OnExtraClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.GONE);
        tvConfirm.setText(rightTxt);
        tvLeft.setText(leftTxt);
        tvLeft.setOnClickListener(v -> {
            listener.cancel();
        });
        tvConfirm.setOnClickListener(v -> {
            listener.confirm();
        });
    }

    /**
     * Hides the title and relabels both buttons. The left button keeps whatever handler was bound
     * before, which is the constructor's dismiss if no other setup ran. Storing the listener in
     * the field also feeds the constructor's handler, but the rebinding below replaces that
     * handler.
     */
    public void clearTable(String msg, String rightTxt, String leftTxt, OnConfirmClickListener listener) {
        this.listener = listener;
        tvTitle.setVisibility(View.GONE);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.GONE);
        tvConfirm.setText(rightTxt);
        tvLeft.setText(leftTxt);
        tvConfirm.setOnClickListener(v -> listener.onConfirm());
    }

    /**
     * Single-button variant: title and left button hidden, with the right button given a fixed
     * label and running the callback without closing.
     */
    public void setCancleError(String msg, OnConfirmClickListener listener){
        tvTitle.setVisibility(View.GONE);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.GONE);
        decorateView.setVisibility(View.GONE);
        tvConfirm.setText("确定");
        tvConfirm.setOnClickListener(v -> listener.onConfirm());
        tvLeft.setOnClickListener(v -> dismiss());
    }

    /**
     * Sets the message as plain text with no HTML parsing and only stores the listener. That
     * listener is reached only if no earlier setup method has rebound the confirm button.
     */
    public void setMessage(String msg, OnConfirmClickListener listener) {
        this.listener = listener;
        tvContent.setText(msg);
    }

    /**
     * The content view is set after super.show, so every setup method can run before show while
     * the layout is not yet attached.
     */
    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // Fixed 310dp width converted to pixels, height wrapping the content, and a drawable
        // background in place of the window default.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 310), FrameLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnLogin {
        void onClickAddLogin();
    }

    public interface OnExtraClickListener {
        void cancel();
        void confirm();
    }
}
