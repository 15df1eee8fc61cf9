/*
 * Builds the install prompt from the same update layout, and hands a downloaded APK to the system
 * package installer. create() inflates the view, sets the prompt and button text, and ties the two
 * buttons to the base notifier's sendToInstall and sendUserCancel. Each button then dismisses the
 * dialog. install() needs no dialog, so services can call it with any Context.
 */
package com.solvivo.shopping.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvivo.shopping.R;

import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

import java.io.File;

/**
 * Asks to install the downloaded update, in the same dialog as UpdateNotifier. A forced update
 * has no cancel button. install() is the installer hand-off that DownloadService uses.
 */
public class InstallNotifier extends org.lzh.framework.updatepluginlib.base.InstallNotifier {

    /**
     * update is the field inherited from the library's base notifier and is read here to decide
     * whether cancel is offered.
     */
    @Override
    public Dialog create(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_update_app, null);
        TextView textView = view.findViewById(R.id.tv_update_info);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        textView.setText("新版本已下载完成，是否立即安装？");
        tvOk.setText("立即安装");
        tvCancel.setVisibility(update.isForced() ? View.GONE : View.VISIBLE);
        // Not cancelable, so back presses and outside touches cannot close the dialog; the user
        // leaves only through a button, and each button reports its choice first.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_style)
                .setView(view)
                .setCancelable(false)
                .create();
        tvOk.setOnClickListener(v -> {
            sendToInstall();
            SafeDialogHandle.safeDismissDialog(dialog);
        });
        tvCancel.setOnClickListener(v -> {
            sendUserCancel();
            SafeDialogHandle.safeDismissDialog(dialog);
        });
        return dialog;
    }

    /** Opens the system installer for apk (a content URI from API 24 on). */
    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A non-Activity Context, such as a service, can only start an activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.solvivo.chaoshi.provider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
