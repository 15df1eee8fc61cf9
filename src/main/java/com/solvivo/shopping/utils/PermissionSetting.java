package com.solvivo.shopping.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solvivo.shopping.R;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class PermissionSetting {
    private final Context mContext;
    public PermissionSetting(Context context) {
        this.mContext = context;
    }

    /**
     * Formats message_permission_always_failed with the readable permission group names joined one
     * per line.
     */
    public void showSetting(List<String> permissions) {
        // 转换权限组名
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        mContext.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
    }
}
