/*
 * Declares the screen operations a view supplies: navigation between activities, loading and error
 * display keyed by an int tag, toasts and messages, and an AutoDispose converter that ties Rx
 * subscriptions to the view's scope.
 */
package com.solvivo.shopping.base;

import android.content.Context;
import android.os.Parcelable;

import com.uber.autodispose.AutoDisposeConverter;

import java.io.Serializable;

/**
 * Description：基类P，V接口
 */
public interface BaseView {

    Context getHostActivity();

    void finishAct();

    void dismissLoading(int tag);

    void onError(int tag);

    void finishAllAct();

    void startAct(Class activityClass, Serializable extra);

    void startActString(Class activityClass, String str);

    void startParcelableAct(Class activityClass, Parcelable extra);

    void showLoading(int tag);

    void toast(String str);

    void showMsg(String str, int tag);
    /**
     * 结合AutoDispose使用
     *
     * @param <X> 类型
     * @return 转换器
     */
    <X> AutoDisposeConverter<X> bindAutoDispose();
}
