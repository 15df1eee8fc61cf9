/*
 * Drives the login screen. toLogin validates the user name, the password and agreement consent,
 * then posts the name, the MD5 of the password and login type Constant.LoginType[6] to
 * LoginApi.login. The response's change-password flag picks the next screen, and the LoginBean,
 * tagged with the consent flag, is saved through AccountHelper.login. The toggle methods flip the
 * boolean they receive and hand it back to the view; the rest navigate to the forget-password
 * screen or to the two web pages.
 */
package com.solvivo.shopping.ui.activity.login.presenter;

import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.LoginBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.login.FirstPwdAct;
import com.solvivo.shopping.ui.activity.login.ForgetBeforeAct;
import com.solvivo.shopping.ui.activity.login.contract.LoginContract;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.ui.activity.web.CommonWebViewActivity;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.EncryptUtils;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }


    @Override
    public void toLogin(String userName, String password, String systemFlag, boolean isAgreeInfo) {
        if (StringUtils.isEmptyOrNull(userName)) {
            mView.toast("请输入用户名");
            return;
        }
        if (StringUtils.isEmptyOrNull(password)) {
            mView.toast("请输入密码");
            return;
        }
        if (!isAgreeInfo) {
            mView.toast("请同意爱往购物商家版《用户协议》和《隐私政策》");
            return;
        }

        RequestBody requestBody = PackagePostData.queryLoginForWeb(userName, EncryptUtils.encryptMD5ToString(password), Constant.LoginType[6]);
        RetrofitManager.create(LoginApi.class)
                .login(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<LoginBean>(mView, true, true) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Only the exact string "1" opens MainAct; any other value, such as "0",
                        // opens FirstPwdAct.
                        if(loginBean.getChangePasswdFlag().equals("1"))
                        {
                            // In both branches the next screen is started before
                            // AccountHelper.login stores the bean, which has its consent flag set
                            // from the user's choice.
                            mView.startAct(MainAct.class, null);
                            loginBean.setAgree(isAgreeInfo);
                            AccountHelper.login(loginBean);

                        }else {
                            mView.startAct(FirstPwdAct.class, null);
                            loginBean.setAgree(isAgreeInfo);
                            AccountHelper.login(loginBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    @Override
    public void toForgetPwd() {
        mView.startAct(ForgetBeforeAct.class, null);
    }

    /**
     * The view is told the opposite of the state passed in, e.g. true becomes false; the presenter
     * keeps no state of its own.
     */
    @Override
    public void toPwdType(boolean isShow) {
        mView.upDatePwdType(!isShow);
    }

    /**
     * Same inversion for the agreement checkbox: the current value comes in and its negation goes
     * to upDateAgree.
     */
    @Override
    public void toAgree(boolean isAgree) {
        mView.upDateAgree(!isAgree);
    }

    /**
     * Opens the user agreement page in CommonWebViewActivity.
     */
    @Override
    public void toAgreement() {
        mView.startActString(CommonWebViewActivity.class, "https://app-web.shop.example/app-xcx-h5/#/registerOfBusiness/?type=shopping");

    }

    /**
     * Opens the privacy policy page in CommonWebViewActivity.
     */
    @Override
    public void toPrivacy() {
        mView.startActString(CommonWebViewActivity.class, "https://app-web.shop.example/app-xcx-h5/#/agreementOfBusiness/?type=shopping");

    }
}
