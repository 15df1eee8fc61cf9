/*
 * Drives the password-reset screen: it requests a verification code, validates the code and new
 * password, and submits the reset through the MshApi service from RetrofitManager. Each call
 * builds its body with PackagePostData and passes through RxUtils.apiChildTransformer and the
 * view's bindAutoDispose. It then subscribes an ApiObserver whose onNext notifies the view and
 * whose onError does nothing here.
 */
package com.solvivo.shopping.ui.activity.mine.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.AuthCodeBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.mine.contract.ForgetPwdContract;
import com.solvivo.shopping.utils.EncryptUtils;
import com.solvivo.shopping.utils.RegexUtils;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {


    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        super(view);
    }


    @Override
    public void toGetCode(String userPhone, String appName, String systemFlag, String type,String serialNumber) {
        // userPhone goes into the body as given, and no emptiness check runs before the request.
        RequestBody body = PackagePostData.queryAuthCode(userPhone, appName, systemFlag, type,serialNumber);
        RetrofitManager.create(MshApi.class).queryAuthCode(body)
                .compose(RxUtils.<AuthCodeBean>apiChildTransformer())
                .as(mView.<AuthCodeBean>bindAutoDispose())
                .subscribe(new ApiObserver<AuthCodeBean>(mView, true, true) {
                    @Override
                    public void onNext(AuthCodeBean bean) {
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }


    @Override
    public void toSetPwd(String userPhone, String authCode, String password) {

        // The code is checked before the password, so with both empty only the code prompt is
        // shown.
        if (StringUtils.isEmptyOrNull(authCode)) {
            mView.toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmptyOrNull(password)) {
            mView.toast("请输入密码");
            return;
        }
        // A non-empty password must also pass RegexUtils.isPwdCanUser. On failure the toast states
        // the 6 to 16 character length and mixed-type rule, and nothing is sent.
        if (!RegexUtils.isPwdCanUser(password)){
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        // The password is sent only as the result of EncryptUtils.encryptMD5ToString, with the
        // phone and code alongside.
        RequestBody body = PackagePostData.updatePersonalPassword(userPhone,authCode,EncryptUtils.encryptMD5ToString(password));
        RetrofitManager.create(MshApi.class).updatePersonalPassword(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object result) {
                        mView.Success();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void toPwdType(boolean isShow) {
        // Passes the negated flag, so calling with false tells the view to use true.
        mView.upDatePwdType(!isShow);
    }
}
