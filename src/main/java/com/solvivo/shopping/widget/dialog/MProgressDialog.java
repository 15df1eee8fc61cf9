/*
 * Keeps a single loading dialog in a static field, built in code as a dark rounded box with a
 * spinner and a label. showProgress reuses a dialog already showing for the same context;
 * otherwise it dismisses that dialog and builds a new one. dismissProgress drops the reference and
 * closes the window while that is still possible.
 */
package com.solvivo.shopping.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One shared loading dialog. Showing it again while it is up keeps it (a new activity gets a new
 * one); dismissing when nothing shows does nothing.
 */
public class MProgressDialog {
    private static Dialog dialog;

    public static void showProgress(Context context) {
        if (dialog != null && dialog.isShowing()) {
            // A match on either the dialog's context or its owner activity counts as the same
            // screen.
            if (dialog.getContext() == context || dialog.getOwnerActivity() == context) {
                return;
            }
            dismissProgress();
        }
        // A finishing activity gets no dialog; any old one was already dismissed above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, (int) (10 * density), 0, 0);
        box.addView(text);

        dialog = new Dialog(context);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close it. A back-key cancel hides it but leaves the field set, and
        // the next showProgress then builds a new dialog because isShowing is false.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog == null) {
            return;
        }
        Dialog d = dialog;
        // Cleared before dismissing, so the field is empty even when the window is already gone or
        // its owner is destroyed.
        dialog = null;
        Activity owner = d.getOwnerActivity();
        if (d.isShowing() && (owner == null || !owner.isDestroyed())) {
            d.dismiss();
        }
    }
}
