/*
 * Drives the phone-change screen by validating input, building request bodies with
 * PackagePostData, sending them through the MshApi service from RetrofitManager, and reporting
 * results to the view. Both network calls pass through RxUtils.apiChildTransformer and the view's
 * bindAutoDispose before an ApiObserver subscribes. Only onNext updates the view, and onError is
 * left empty. A successful phone change also updates the user held by AccountHelper.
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
import com.solvivo.shopping.ui.activity.mine.contract.ChangePhoneContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.EncryptUtils;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {


    public ChangePhonePresenter(ChangePhoneContract.View view) {
        super(view);
    }


    @Override
    public void toGetCode(String userPhone, String appName, String systemFlag, String type, String serialNumber) {

        // An empty or null phone stops here with a toast, so no request is made.
        if (StringUtils.isEmptyOrNull(userPhone)) {
            mView.toast("请输入手机号");
            return;
        }
        RequestBody body = PackagePostData.queryAuthCode(userPhone, appName, systemFlag, type, serialNumber);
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
    public void toSetPhone(String phone, String code, String pwd) {

        // The checks run in the order password, new phone, code. The first empty one shows its
        // toast and returns, so with all three empty only the password message appears.
        if (StringUtils.isEmptyOrNull(pwd)) {
            mView.toast("登录密码不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(phone)) {
            mView.toast("请输入新的手机号");
            return;
        }
        if (StringUtils.isEmptyOrNull(code)) {
            mView.toast("请输入验证码");
            return;
        }

        // The password goes into the body only as the result of EncryptUtils.encryptMD5ToString.
        RequestBody body = PackagePostData.updatePersonalPhone(phone,code,EncryptUtils.encryptMD5ToString(pwd));
        RetrofitManager.create(MshApi.class).updatePersonalPhone(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object result) {
                        // The locally held user gets the new phone only after the server accepts
                        // the change.
                        AccountHelper.getUser().setPhone(phone);
                        mView.toast("修改成功");
                        mView.Success();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void toPwdType(boolean isShow) {
        // Inverts the flag before passing it on, so a true isShow makes the view receive false.
        mView.upDatePwdType(!isShow);
    }
}
