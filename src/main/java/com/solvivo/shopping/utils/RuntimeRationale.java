/*
 * Shows the permissions a request needs in a dialog. The user's answer resumes or cancels the
 * pending request through the library's executor.
 */
package com.solvivo.shopping.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * The project's rationale (a DefaultRationale) that actually asks: lists the permissions and
 * continues or cancels the pending request.
 */
public class RuntimeRationale extends DefaultRationale {

    @Override
    @SuppressWarnings("unchecked")
    public void showRationale(Context context, Object data, final RequestExecutor executor) {
        // data is taken to be a list of permission names; the library turns them into readable
        // labels.
        List<String> names = Permission.transformText(context, (List<String>) data);
        // Not cancelable, so the request is always resolved by one of the two buttons.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("需要以下权限才能继续：\n" + TextUtils.join("\n", names))
                .setPositiveButton("继续", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}
