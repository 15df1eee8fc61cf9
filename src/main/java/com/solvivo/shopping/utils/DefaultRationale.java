/*
 * Permission rationale hook whose showRationale body is empty, so it displays nothing and never
 * touches the executor.
 */
package com.solvivo.shopping.utils;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class DefaultRationale implements Rationale {
    @Override
    public void showRationale(Context context, Object data, final RequestExecutor executor) {
    }
}
