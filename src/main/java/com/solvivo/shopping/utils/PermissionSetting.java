package com.solvivo.shopping.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.comm.Constant;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class PermissionSetting {
    private final Context mContext;
    public PermissionSetting(Context context) {
        this.mContext = context;
    }

    /**
     * Formats message_permission_always_failed with the readable permission group names joined one
     * per line and shows it in a dialog whose button opens the app's settings.
     */
    public void showSetting(List<String> permissions) {
        // 转换权限组名
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(mContext).setMessage(message)
                .setPositiveButton("设置", (dialog, which) -> AndPermission.with(mContext).runtime().setting().start(Constant.REQ_CODE_SETTING))
                .setNegativeButton("取消", null)
                .show();
    }
}
