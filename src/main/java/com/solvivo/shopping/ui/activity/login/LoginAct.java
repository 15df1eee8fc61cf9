/*
 * Login screen with account and password fields, a show-password toggle, an agreement checkbox
 * with links to the agreement and privacy texts, and a forgot-password link. Every tap goes
 * through a one-second throttle to a LoginPresenter method. The activity keeps two flags,
 * isShowPwd and isAgreeInfo, passes their current values to the presenter, and changes them only
 * when the presenter calls back upDatePwdType or upDateAgree. The login request carries the
 * agreement flag along with the credentials. An intent extra can ask for the password field to be
 * emptied when the screen is built.
 */
package com.solvivo.shopping.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.ui.activity.login.contract.LoginContract;
import com.solvivo.shopping.ui.activity.login.presenter.LoginPresenter;
import com.solvivo.shopping.utils.StatusBarUtil;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginAct extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_account)
    CleanEditText account;
    @BindView(R.id.login_pwd)
    CleanEditText pwd;
    @BindView(R.id.login_pwd_type)
    ImageView pwdType;

    @BindView(R.id.login_check_agree)
    ImageView checkAgree;
    @BindView(R.id.login_agreement)
    TextView agreement;
    @BindView(R.id.login_privacy)
    TextView privacy;
    @BindView(R.id.login_check_layout)
    LinearLayout checkLayout;
    @BindView(R.id.login_button)
    TextView login;
    @BindView(R.id.login_forget_pwd)
    TextView forgetPwd;
    /**
     * Current password visibility; it is the input to toPwdType and is written only in
     * upDatePwdType.
     */
    private boolean isShowPwd = false;
    /**
     * Whether the agreement is ticked; read by the toAgree and toLogin calls and written only in
     * upDateAgree.
     */
    private boolean isAgreeInfo = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        try {
            // A missing extra becomes an empty string so equals can be called; only an exact match
            // with the marker value clears the password.
            String changePassword = getIntent().getStringExtra("changePassword") == null ? "" : getIntent().getStringExtra("changePassword");
            if (changePassword.equals("清空密码")) {
                pwd.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setFlags replaces the paint flags with the underline flag alone, drawing both link texts
        // underlined.
        agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        RxView.clicks(pwdType).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toPwdType(isShowPwd);
            }
        });
        RxView.clicks(agreement).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toAgreement();
            }
        });
        RxView.clicks(privacy).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toPrivacy();
            }
        });
        // The whole check row and the check icon both send the same toAgree call with the current
        // flag, so tapping either has the same effect.
        RxView.clicks(checkLayout).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toAgree(isAgreeInfo);
            }
        });
        RxView.clicks(checkAgree).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toAgree(isAgreeInfo);
            }
        });
        RxView.clicks(login).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // The account is trimmed but the password is sent as typed; the third argument is
                // always an empty string here.
                mPresenter.toLogin(account.getText().toString().trim(),pwd.getText().toString(),"",isAgreeInfo);
            }
        });
        RxView.clicks(forgetPwd).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toForgetPwd();
            }
        });
    }
    @Override
    protected void setStatusBar() {
        // The status bar is coloured with R.color.blue and set to light mode.
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.blue));
        StatusBarUtil.setLightMode(this);
    }
    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    public void showLoading(int requestCode) {
        // requestCode is not used; every request shows the same progress dialog.
        MProgressDialog.showProgress(this);
    }
    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void upDatePwdType(boolean isShow) {
        // Both branches place the cursor at the end of the text after switching the transformation
        // method.
        if (isShow){
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_open));
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwd.setSelection(pwd.getText().toString().length());
        } else {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_close));
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwd.setSelection(pwd.getText().toString().length());
        }
        // The flag is stored last, so the next toggle tap reports the state now shown.
        isShowPwd = isShow;
    }

    @Override
    public void upDateAgree(boolean isAgree) {
        if (isAgree){
            checkAgree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_blue_round_true));
        } else {
            checkAgree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_select_round_false));
        }
        // Only this assignment changes isAgreeInfo, so a login tap before the presenter's first
        // callback sends false.
        isAgreeInfo = isAgree;
    }
}
