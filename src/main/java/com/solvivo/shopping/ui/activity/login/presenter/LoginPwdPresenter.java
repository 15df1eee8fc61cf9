/*
 * Handles a password reset by SMS code. toGetCode asks LoginApi.queryAuthCode for a code, sending
 * the phone, an empty second argument and Constant.PhoneType[2], and calls upDateCode once the
 * request succeeds. toSetPwd validates the code and the new password, then sends the user name,
 * the MD5 of the password, the code and Constant.LoginType[6] to updateForgetPassword, calling
 * successPwd on success. toPwdType only inverts the visibility flag it is given.
 */
package com.solvivo.shopping.ui.activity.login.presenter;

import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.ChangePwdBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.login.contract.LoginPwdContract;
import com.solvivo.shopping.utils.EncryptUtils;
import com.solvivo.shopping.utils.RegexUtils;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class LoginPwdPresenter extends BasePresenter<LoginPwdContract.View> implements LoginPwdContract.Presenter {

    public LoginPwdPresenter(LoginPwdContract.View view) {
        super(view);
    }



    @Override
    public void toPwdType( boolean isShow) {
        mView.upDatePwdType(!isShow);
    }

    @Override
    public void toGetCode(String phone) {
        // The phone is sent without any local check, unlike the inputs of toSetPwd.
        RequestBody requestBody = PackagePostData.queryAuthCode(phone, "",Constant.PhoneType[2]);
        RetrofitManager.create(LoginApi.class)
                .queryAuthCode(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean changePwdBean) {
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    @Override
    public void toSetPwd(String userName, String code, String pwd) {

        // userName is not checked here; the code is checked first, then the password's presence,
        // then its RegexUtils rule.
        if(StringUtils.isEmptyOrNull(code))
        {
            mView.toast("请输入验证码");
            return;
        }
        if(StringUtils.isEmptyOrNull(pwd))
        {
            mView.toast("请输入密码");
            return;
        }

        if (!RegexUtils.isPwdCanUser(pwd)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        // The code is sent as typed; only the password is MD5-hashed before packing.
        RequestBody requestBody = PackagePostData.updateForgetPassword(userName, EncryptUtils.encryptMD5ToString(pwd), code, Constant.LoginType[6]);

        RetrofitManager.create(LoginApi.class)
                .updateForgetPassword(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean changePwdBean) {
                        // The ChangePwdBean contents are not read; a successful response alone
                        // triggers successPwd.
                        mView.successPwd();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


}
