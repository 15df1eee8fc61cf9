/*
 * Sends the splash-screen init request and hands the outcome back to the splash view. The caller's
 * JSON string is URL-encoded and posted through the login API. The response passes through the
 * shared response transformer and is tied to the view's lifecycle, after which either
 * onInitSuccess or onInitError is called on the view.
 */
package com.solvivo.shopping.ui.activity.login.presenter;

import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.SplashBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.login.contract.SplashContract;
import com.solvivo.shopping.utils.EncodeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashPresenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {
    public SplashPresenter(SplashContract.SplashView mView) {
        super(mView);
    }

    @Override
    public void init(String jsonData) {
        // The body carries the URL-encoded form of jsonData while still declaring a JSON UTF-8
        // media type, so the server receives the encoded text rather than raw JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                EncodeUtils.urlEncode(jsonData));
        RetrofitManager.create(LoginApi.class)
                .init(requestBody)
                .compose(RxUtils.<SplashBean>apiChildTransformer())
                .as(mView.<SplashBean>bindAutoDispose())
                .subscribe(new ApiObserver<SplashBean>(mView,true,true) {
                    @Override
                    public void onNext(SplashBean splashBean) {
                        mView.onInitSuccess(splashBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.onInitError(e);
                    }
                });
    }
}
