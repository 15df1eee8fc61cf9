/*
 * Base RxJava Observer that drives a BaseView's loading indicator around a request and routes
 * failures through ErrorHandler. Subclasses supply onNext and may override onError(ApiException),
 * which does nothing by default.
 */
package com.solvivo.shopping.rx;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> implements Observer<T> {
    private boolean showToast = true;
    private boolean isshowLoading = true;
    private BaseView mBaseView;
    /**
     * Passed back to showLoading, dismissLoading and onError so the view can tell which request
     * changed state. It stays 0 unless the type constructor is used.
     */
    private int type = 0;

    public ApiObserver() {
        super();
    }

    public ApiObserver(BaseView baseView, int type) {
        this.mBaseView = baseView;
        // With a null view, toasts are switched off as well.
        this.showToast = baseView == null ? false : true;
        this.type = type;
    }

    public ApiObserver(BaseView baseView,
                       boolean showToast) {
        this.mBaseView = baseView;
        this.showToast = showToast;
    }

    public ApiObserver(BaseView baseView,
                       boolean showToast,boolean isShowLoading) {
        this.mBaseView = baseView;
        this.showToast = showToast;
        this.isshowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Both conditions must hold, so with no view nothing is shown, whatever isshowLoading
        // says.
        if (isshowLoading&&mBaseView != null) {
            mBaseView.showLoading(type);
        }
    }

    @Override
    public void onComplete() {
        if (isshowLoading&&mBaseView != null) {
            mBaseView.dismissLoading(type);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Rx calls either onComplete or onError, never both, so the indicator must also be
        // dismissed here. ErrorHandler runs either way, and its result reaches the ApiException
        // overload.
        if (isshowLoading&&mBaseView != null) {
            mBaseView.dismissLoading(type);
            mBaseView.onError(type);
        }
        onError(ErrorHandler.handleException(e, showToast));
    }

    public void onError(ApiException e) {

    }
}
