/*
 * Validates a password change on the device and, only when every check passes, sends the MD5
 * hashes of the old and new passwords to LoginApi.updateCorpPassword. Each failed check shows one
 * toast and returns, so the user sees only the first problem. On success the view opens MainAct.
 */
package com.solvivo.shopping.ui.activity.login.presenter;

import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.login.contract.FirstPwdContract;
import com.solvivo.shopping.ui.activity.main.MainAct;
import com.solvivo.shopping.utils.EncryptUtils;
import com.solvivo.shopping.utils.RegexUtils;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class FirstPwdPresenter extends BasePresenter<FirstPwdContract.View> implements FirstPwdContract.Presenter {

    public FirstPwdPresenter(FirstPwdContract.View view) {
        super(view);
    }


    /**
     * Checks run in a fixed order: old, new and repeat must be non-empty, then new and repeat must
     * each pass RegexUtils.isPwdCanUser, and then they must match. For example, a new password and
     * repeat that both pass the rule but differ stop at the mismatch toast.
     */
    @Override
    public void toSetPwd(String pwd, String newPwd, String pwdAgain) {
        //校验原密码
        if (StringUtils.isEmptyOrNull(pwd)) {
            mView.toast("请输入原密码");
            return;
        }
        //校验新密码
        if (StringUtils.isEmptyOrNull(newPwd)) {
            mView.toast("请输入新密码");
            return;
        }
        //校验确认密码
        if (StringUtils.isEmptyOrNull(pwdAgain)) {
            mView.toast("请输入确认密码");
            return;
        }
        // The old password is checked only for emptiness, not against the rule, so an old password
        // that does not fit the rule can still be submitted.
        if (!RegexUtils.isPwdCanUser(newPwd)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        if (!RegexUtils.isPwdCanUser(pwdAgain)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }

        if (!pwdAgain.equals(newPwd)) {
            mView.toast("两次输入的新密码不一致");
            return;
        }
        // Both passwords are hashed with EncryptUtils.encryptMD5ToString before PackagePostData
        // packs them into the request body; the plain text is not sent.
        RequestBody requestBody = PackagePostData.updateCorpPassword(EncryptUtils.encryptMD5ToString(pwd),  EncryptUtils.encryptMD5ToString(newPwd));

        // bindAutoDispose ties the request to the view's lifecycle.
        RetrofitManager.create(LoginApi.class)
                .updateCorpPassword(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object result) {
                        // Success opens MainAct with no extras; the response body is not read.
                        mView.startAct(MainAct.class, null);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
