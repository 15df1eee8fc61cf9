/*
 * Four int codes for refresh and load-more outcomes, numbered 1 through 4.
 */
package com.solvivo.shopping.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadType {
    public static final int TYPE_REFRESH_SUCCESS = 0x001; //刷新，成功
    public static final int TYPE_REFRESH_ERROR = 0x002; //刷新，失败
    public static final int TYPE_LOAD_MORE_SUCCESS = 0x003; //加载更多，成功
    public static final int TYPE_LOAD_MORE_ERROR = 0x004; //加载更多，失败

    /**
     * SOURCE retention keeps checker out of the compiled class; it only lets lint flag ints other
     * than these four codes.
     */
    @IntDef({TYPE_REFRESH_SUCCESS, TYPE_REFRESH_ERROR,TYPE_LOAD_MORE_SUCCESS, TYPE_LOAD_MORE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface checker {
    }
}
