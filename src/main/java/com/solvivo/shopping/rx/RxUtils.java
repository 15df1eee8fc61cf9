package com.solvivo.shopping.rx;

import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Requests run on the io scheduler and results arrive on the main thread. Success ("0") emits
     * data; a success without data emits the envelope itself, since onNext cannot take null (the
     * callers of such endpoints are typed Object or HttpResult). Any other code fails with
     * ApiException(code, msg).
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<HttpResult<T>, T> apiChildTransformer() {
        return upstream -> upstream
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        T data = result.getData();
                        return Observable.just(data != null ? data : (T) result);
                    }
                    return Observable.<T>error(new ApiException(result.getCode(), result.getMsg()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
