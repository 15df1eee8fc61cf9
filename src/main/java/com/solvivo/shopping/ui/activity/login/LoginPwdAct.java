/*
 * Second step of password recovery: it shows the masked phone passed from ForgetBeforeAct,
 * requests a verification code for it, and submits the user name, entered code and new password
 * through LoginPwdPresenter. The presenter answers through upDateCode, which starts the get-code
 * timer; upDatePwdType, which switches password visibility; and successPwd, which shows a dialog
 * leading back to LoginAct. Phone and user name are read once in initViews and kept in fields for
 * the click handlers.
 */
package com.solvivo.shopping.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.ui.activity.login.contract.LoginPwdContract;
import com.solvivo.shopping.ui.activity.login.presenter.LoginPwdPresenter;
import com.solvivo.shopping.utils.AppUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.TimerUtil;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.CommonDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginPwdAct extends BaseActivity<LoginPwdPresenter> implements LoginPwdContract.View {
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.login_pwd_account)
    TextView account;
    @BindView(R.id.login_pwd_code)
    CleanEditText code;
    @BindView(R.id.login_pwd_get_code)
    TextView getCode;
    @BindView(R.id.login_pwd_input)
    CleanEditText pwdInput;
    @BindView(R.id.login_pwd_submit)
    TextView submit;
    @BindView(R.id.login_pwd_type)
    ImageView pwdType;
    /**
     * Current password visibility, passed to toPwdType and updated only in upDatePwdType.
     */
    private boolean isShowPwd = false;
    private String phone;
    private String userName;
    private TimerUtil timerUtil;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar,"");
        // A null or empty extra becomes an empty string, so the click handlers and maskPhone never
        // receive null from these fields.
        phone = StringUtils.isEmptyOrNull(getIntent().getStringExtra("ForgetPhone")) ? "" : getIntent().getStringExtra("ForgetPhone");
        userName = StringUtils.isEmptyOrNull(getIntent().getStringExtra("ForgetUserName")) ? "" : getIntent().getStringExtra("ForgetUserName");
        // The timer is built with 59000, 1000 and the get-code view, and is started only from
        // upDateCode.
        timerUtil = new TimerUtil(59000,1000,getCode);
        // The phone is shown after the fixed +86 prefix, passed through AppUtils.maskPhone.
        account.setText("需要先验证您的手机号"+"+86 "+ AppUtils.maskPhone(phone));
        RxView.clicks(getCode).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // The code request uses the phone, while the submit below uses the user name.
                mPresenter.toGetCode(phone);
            }
        });
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // Both the code and the new password are trimmed before submission.
                mPresenter.toSetPwd(userName,code.getText().toString().trim(),pwdInput.getText().toString().trim());
            }
        });
        RxView.clicks(pwdType).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toPwdType(isShowPwd);
            }
        });
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected LoginPwdPresenter createPresenter() {
        return new LoginPwdPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    public void showLoading(int requestCode) {
        // requestCode is ignored; the shared progress dialog is used for every request.
        MProgressDialog.showProgress(this);
    }
    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the timer's onFinish directly rather than waiting for it to run out.
        timerUtil.onFinish();
    }

    @Override
    public void upDateCode() {
        // Called by the presenter; starts the timer created in initViews.
        timerUtil.start();
    }

    @Override
    public void upDatePwdType(boolean isShow) {
        // Both branches put the cursor at the end of the text after changing the transformation
        // method, and the flag is stored last for the next toggle.
        if (isShow){
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_open));
            pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwdInput.setSelection(pwdInput.getText().toString().length());
        } else {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_close));
            pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdInput.setSelection(pwdInput.getText().toString().length());
        }
        isShowPwd = isShow;
    }

    @Override
    public void successPwd() {
        CommonDialog commonDialog = new CommonDialog(this);
        // The dialog's login callback opens LoginAct with no extras, dismisses the dialog and
        // finishes this activity, so back does not return here.
        commonDialog.LoginPwd("提示", "返回登录界面登录 ", new CommonDialog.OnLogin() {
            @Override
            public void onClickAddLogin() {
                startAct(LoginAct.class, null);
                commonDialog.dismiss();
                LoginPwdAct.this.finish();
            }
        });
        commonDialog.show();
    }
}
