/*
 * Looks up an account before password recovery. After a non-empty check, it posts the account with
 * login type Constant.LoginType[6] to LoginApi.queryCheckCorpUserName. The phone from the returned
 * ChangePwdBean is handed to the view together with the account the user typed.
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
import com.solvivo.shopping.ui.activity.login.contract.ForgetBeforeContract;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class ForgetBeforePresenter extends BasePresenter<ForgetBeforeContract.View> implements ForgetBeforeContract.Presenter {

    public ForgetBeforePresenter(ForgetBeforeContract.View view) {
        super(view);
    }


    @Override
    public void toCheckAccount(String account) {
        //校验账号
        if (StringUtils.isEmptyOrNull(account)) {
            mView.toast("请输入账号");
            return;
        }

        // Index 6 of Constant.LoginType is the same login type that the login and reset requests
        // in this package send.
        RequestBody requestBody = PackagePostData.queryCheckCorpUserName(account, Constant.LoginType[6]);
        RetrofitManager.create(LoginApi.class)
                .queryCheckCorpUserName(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean changePwdBean) {
                        // The account passed back is the user's own input captured by the
                        // callback, not a value read from the response.
                        mView.successForgetBefore(changePwdBean.getPhone(),  account);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
