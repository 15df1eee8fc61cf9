/*
 * Sets up a dialog fragment in onCreateView: title feature off, layout inflated and bound,
 * presenter created, EventBus registered when asked, then initViews. Sizing is applied in onStart
 * once the dialog is showing. The cancel setting is split: setCancelable covers the back key at
 * once, while the touch-outside part is kept in a field and applied in onStart.
 */
package com.solvivo.shopping.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Dialog fragment that inflates and binds its layout, then calls initViews; the window gets the
 * width from getDialogWidth.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected BasePresenter mPresenter;
    /**
     * Read only in onStart; true by default.
     */
    private boolean mCancelableBackAndScreen = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as an ordinary embedded fragment.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        // onCreateView can run again for the same instance, and registering twice throws, hence
        // the check.
        if (isregisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(mCancelableBackAndScreen);
            // Done after super.onStart, which shows the dialog; the width comes from
            // getDialogWidth and the height wraps the content.
            dialog.getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract BasePresenter createPresenter();

    protected abstract boolean isregisterEventBus();

    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * Override to give a pixel width, e.g. getWindowWidth(getActivity()) * 4 / 5, which on a
     * 1080-pixel window is 864.
     */
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Width of the activity's window in pixels; needs no attached fragment.
     */
    public int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Whether the back key and a touch outside close the dialog. May be called before show().
     */
    public void setCancelableBackAndScreen(boolean cancelable) {
        mCancelableBackAndScreen = cancelable;
        setCancelable(cancelable);
    }
}
