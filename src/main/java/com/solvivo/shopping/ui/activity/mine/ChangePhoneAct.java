/*
 * Collects a new phone number, a code and a password, and shows the current number masked at the
 * top. Clicks on the code button, the eye icon and submit each go to ChangePhonePresenter. The
 * presenter reports back through three callbacks. upDateCode starts the timer on the code button.
 * upDatePwdType switches the password field between shown and hidden. Success closes the screen
 * and posts a ChangePhoneEvent.
 */
package com.solvivo.shopping.ui.activity.mine;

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
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.event.ChangePhoneEvent;
import com.solvivo.shopping.ui.activity.mine.contract.ChangePhoneContract;
import com.solvivo.shopping.ui.activity.mine.presenter.ChangePhonePresenter;
import com.solvivo.shopping.utils.AppUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.TimerUtil;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Change-phone screen. It requests a code for the number typed in the newPhone field, then submits
 * that number with the code and the password fields.
 */
public class ChangePhoneAct extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContract.View {

    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.login_pwd_account)
    TextView account;
    @BindView(R.id.login_pwd)
    CleanEditText pwd;
    @BindView(R.id.login_pwd_type)
    ImageView pwdType;
    @BindView(R.id.login_pwd_code)
    CleanEditText newPhone;
    @BindView(R.id.login_pwd_get_code)
    TextView getCode;
    @BindView(R.id.login_pwd_input)
    CleanEditText authCode;
    @BindView(R.id.login_pwd_submit)
    TextView submit;

    /**
     * Built in initViews with 59000, 1000 and the code button. upDateCode starts it, and onDestroy
     * sends it onFinish.
     */
    private TimerUtil timerUtil;
    private String phone;
    /**
     * Holds the last state passed to upDatePwdType. An eye click sends this current state to the
     * presenter.
     */
    private boolean isShowPwd = false;
    /**
     * These five values are filled again on every code click, just before toGetCode; systemFlag
     * and serialNumber are sent as "".
     */
    private String mobile = "";
    private String appName = "";
    private String systemFlag = "";
    private String type = "2";
    private String serialNumber = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar,"");
        submit.setText("提交");
        timerUtil = new TimerUtil(59000, 1000, getCode);
        // A missing "dataString" extra becomes "", so maskPhone never gets null from here.
        phone = StringUtils.isEmptyOrNull(getIntent().getStringExtra("dataString")) ? "" : getIntent().getStringExtra("dataString");
        account.setText("当前手机号是+86 " + AppUtils.maskPhone(phone));
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // sends one request. bindAutoDispose ties the subscription to this screen's lifecycle.
        RxView.clicks(getCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    appName = AppUtils.getAppVersionName(ChangePhoneAct.this);
                    // The number comes from the newPhone field, not from the phone passed in the
                    // intent.
                    mobile = newPhone.getText().toString().trim();
                    systemFlag = "";
                    type = Constant.PhoneType[2];
                    serialNumber = "";
                    mPresenter.toGetCode(mobile, appName, systemFlag, type, serialNumber);
                });
        // Sends the current shown state, not a new one. The field changes only when the presenter
        // calls upDatePwdType.
        RxView.clicks(pwdType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toPwdType(isShowPwd));
        RxView.clicks(submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // Argument order for toSetPhone is the typed number, the authCode text, then the
                    // pwd text.
                    mobile = newPhone.getText().toString().trim();
                    mPresenter.toSetPhone(mobile, authCode.getText().toString().trim(), pwd.getText().toString().trim());
                });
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
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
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
    public void upDatePwdType(boolean isShow) {
        if (isShow) {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_open));
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Puts the cursor back after the last character once the transformation method has
            // changed.
            pwd.setSelection(pwd.getText().toString().length());
        } else {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_close));
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwd.setSelection(pwd.getText().toString().length());
        }
        // Stored after the view changes, so the next eye click reports this state.
        isShowPwd = isShow;
    }

    @Override
    public void Success() {
        // Closes the screen, then posts ChangePhoneEvent for other subscribers. This screen itself
        // does not register, because isregisterEventBus returns false.
        finish();
        EventBus.getDefault().post(new ChangePhoneEvent());
    }

}
