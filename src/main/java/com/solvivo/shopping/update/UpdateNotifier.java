/*
 * Builds the update plugin's check dialog from a custom layout, filling it with the inherited
 * update's HTML content. The dialog is non-cancelable, so back and outside taps do not dismiss it.
 * Confirm reports a download request and cancel reports a user cancel to the base class, each then
 * dismissing the dialog through SafeDialogHandle.
 */
package com.solvivo.shopping.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class UpdateNotifier extends CheckNotifier {

    @Override
    public Dialog create(Activity activity) {
        String displayMessage = "版本号: " + update.getVersionName() + "\n\n\n" + update.getUpdateContent();

        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_update_app, null);

        final TextView textView = view.findViewById(R.id.tv_update_info);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvOk = view.findViewById(R.id.tv_ok);
        textView.setText(Html.fromHtml(update.getUpdateContent()));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog_style);
        builder.setView(view);
        // Forced updates hide cancel, which leaves confirm as the only way out.
        if (!update.isForced()) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendDownloadRequest();
                SafeDialogHandle.safeDismissDialog(dialog);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendUserCancel();
                SafeDialogHandle.safeDismissDialog(dialog);
            }
        });

        return dialog;
    }

}
