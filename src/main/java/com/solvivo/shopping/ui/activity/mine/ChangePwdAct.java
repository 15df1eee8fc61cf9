/*
 * Verifies the phone number passed in the intent with a code, then sets a new password. The code
 * click asks ForgetPwdPresenter for a code for that number. Submit sends the number, the typed
 * code and the new password. All three clicks are limited to one per second. The presenter reports
 * back through upDateCode, which starts the timer, upDatePwdType, which shows or hides the
 * password, and Success, which asks in a dialog before sending the user to LoginAct.
 */
package com.solvivo.shopping.ui.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.ui.activity.login.LoginAct;
import com.solvivo.shopping.ui.activity.mine.contract.ForgetPwdContract;
import com.solvivo.shopping.ui.activity.mine.presenter.ForgetPwdPresenter;
import com.solvivo.shopping.utils.AppUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.TimerUtil;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.CommonDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ChangePwdAct extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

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

    private TimerUtil timerUtil;
    /**
     * Taken from the "dataString" intent extra, or "" when that extra is missing; both the code
     * request and submit use this number.
     */
    private String phone;
    private boolean isShowPwd = false;
    private String appName;
    private String mobile;
    private String systemFlag;
    private String type;
    private String serialNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar,"");
        submit.setText("提交");
        // Built with 59000, 1000 and the code button. upDateCode starts it, and onDestroy sends it
        // onFinish.
        timerUtil = new TimerUtil(59000, 1000, getCode);
        // A missing "dataString" extra becomes "", so maskPhone never gets null from here.
        phone = StringUtils.isEmptyOrNull(getIntent().getStringExtra("dataString")) ? "" : getIntent().getStringExtra("dataString");
        account.setText("需要先验证您的手机号+86 " + AppUtils.maskPhone(phone));
        RxView.clicks(getCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // appName here is the application label from PackageManager, while
                    // ChangePhoneAct sends the app version name.
                    PackageManager packageManager = ChangePwdAct.this.getPackageManager();
                    appName = String.valueOf(packageManager.getApplicationLabel(ChangePwdAct.this.getApplicationInfo()));
                    mobile = code.getText().toString().trim();
                    systemFlag = "";
                    type = "3";
                    serialNumber = "";
                    mPresenter.toGetCode(phone, appName, systemFlag, type, serialNumber);
                });
        RxView.clicks(submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // The argument order is the intent phone, the typed code, then the new
                    // password.
                    mPresenter.toSetPwd(phone, code.getText().toString().trim(), pwdInput.getText().toString().trim());
                });
        RxView.clicks(pwdType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toPwdType(isShowPwd));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int reqCode) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int reqCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerUtil is assigned in initViews, so this relies on initViews having run.
        timerUtil.onFinish();
    }

    @Override
    public void upDateCode() {
        timerUtil.start();
    }

    @Override
    public void Success() {
        CommonDialog dialog = new CommonDialog(this);
        // Nothing leaves this screen yet. The callback passed to the dialog opens LoginAct with a
        // "changePassword" extra, then finishes this screen and dismisses the dialog.
        dialog.ChangePassword("提示", "是否重新登录 二次确认 ", () -> {
            Intent intent = new Intent(ChangePwdAct.this, LoginAct.class);
            intent.putExtra("changePassword", "清空密码");
            startActivity(intent);
            finish();
            dialog.dismiss();
        }
        );
        dialog.show();
    }

    @Override
    public void upDatePwdType(boolean isShow) {
        if (isShow) {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_open));
            pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Puts the cursor back after the last character once the transformation method has
            // changed.
            pwdInput.setSelection(pwdInput.getText().toString().length());
        } else {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_close));
            pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdInput.setSelection(pwdInput.getText().toString().length());
        }
        // Stored after the view changes, so the next eye click reports this state.
        isShowPwd = isShow;
    }

}
