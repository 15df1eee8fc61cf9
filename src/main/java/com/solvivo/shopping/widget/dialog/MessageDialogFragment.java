/*
 * Message dialog configured by chained setters before it is shown; each setter returns this.
 * BaseDialogFragment supplies the layout from getContentViewLayoutID and binds the views, and
 * initViews then copies the stored title, message and button texts into them. The right button
 * calls the positive listener and the left button calls the negative listener, and neither one
 * dismisses the dialog by itself, so the listener has to call dismiss. The left button appears
 * only when a negative listener was set.
 */
package com.solvivo.shopping.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseDialogFragment;
import com.solvivo.shopping.base.BasePresenter;

/**
 * dialog 消息提示
 * 使用方法
 * MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
 * messageDialogFragment
 *                 .setTitle("标题")
 *                 .setMessage("消息内容")
 *                 .setPositiveText("确定")
 *                 .setLeftText("取消")
 *                 .setPositiveListener(new MessageDialogFragment.PositiveListener() {
 *                     @Override
 *                     public void onClick(BaseDialogFragment dialogFragment) {
 *                         dialogFragment.dismiss();
 *                         ILog.logD("确定");
 *                     }
 *                 })
 *                 .setNegativeListener(new MessageDialogFragment.NegativeListener() {
 *                     @Override
 *                     public void onClick(BaseDialogFragment dialogFragment) {
 *                         dialogFragment.dismiss();
 *                         ILog.logD("取消");
 *                     }
 *                 })
 *                 .setWidth(this, 0.6f)
 *                 .setCancelableDailog(false)
 *                 .show(getSupportFragmentManager(), "MessageDialogFragment");
 *
 */

public class MessageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_left_btn)
    TextView tv_left_btn;
    @BindView(R.id.btn_submit)
    TextView tv_right_btn;

    /**
     * Builder values kept until initViews reads them. Null or empty texts leave the layout's own
     * text in place.
     */
    String mTitle;
    String mMessage;
    String mPositiveText;
    String mLeftText;
    /**
     * Zero means no width was set, which makes getDialogWidth fall back to its default.
     */
    int width;
    PositiveListener positiveListener;
    NegativeListener negativeListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_dialog_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this dialog only displays values and forwards clicks.
        return null;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ibClose.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            tvMessage.setText(mMessage);
        }
        if (!TextUtils.isEmpty(mPositiveText)) {
            tv_right_btn.setText(mPositiveText);
        }
        if (!TextUtils.isEmpty(mLeftText)) {
            tv_left_btn.setText(mLeftText);
        }

        // Visibility of the left button depends only on the listener, so a left text without a
        // negative listener stays hidden.
        if (negativeListener != null) {
            tv_left_btn.setVisibility(View.VISIBLE);
        } else {
            tv_left_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Only dispatches the click. Because the close button is hidden in initViews, the dialog
     * closes through a listener that calls dismiss or through whatever cancel behavior
     * setCancelableDailog allows.
     */
    @OnClick({R.id.btn_submit, R.id.ib_close, R.id.tv_left_btn})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.tv_left_btn:
                //点击左边按钮，响应左边按钮点击监听器
                if (negativeListener != null) {
                    negativeListener.onClick(this);
                }
                break;
            case R.id.btn_submit:
                //点击右边按钮，响应右边按钮点击监听器
                if (positiveListener != null) {
                    positiveListener.onClick(this);
                }
                break;
        }
    }

    @Override
    public int getDialogWidth() {
        // The width from setWidth, else 80% of the window width.
        return width != 0 ? width : (int) (getWindowWidth(getActivity()) * 0.8f);
    }

    public MessageDialogFragment setMessage(String message) {
        mMessage = message;
        return this;
    }

    public MessageDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public MessageDialogFragment setPositiveText(String positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    public MessageDialogFragment setLeftText(String leftText) {
        mLeftText = leftText;
        return this;
    }

    /**
     * Stores a fixed width: a 1080-wide window with 0.6 gives 648. An aspect of 0 yields 0, so the
     * 80% default is used instead.
     */
    public MessageDialogFragment setWidth(Activity activity, float widthAspect) {
        this.width = (int) (getWindowWidth(activity) * widthAspect);
        return this;
    }

    /**
     * Passes the flag to BaseDialogFragment.setCancelableBackAndScreen.
     */
    public MessageDialogFragment setCancelableDailog(boolean cancelable) {
        super.setCancelableBackAndScreen(cancelable);
        return this;
    }

    public MessageDialogFragment setPositiveListener(PositiveListener listener) {
        positiveListener = listener;
        return this;
    }

    public MessageDialogFragment setNegativeListener(NegativeListener listener) {
        negativeListener = listener;
        return this;
    }

    //积极按钮点击监听器接口
    public interface PositiveListener {
        void onClick(BaseDialogFragment dialogFragment);
    }

    //反面按钮点击监听器接口
    public interface NegativeListener {
        void onClick(BaseDialogFragment dialogFragment);
    }
}
