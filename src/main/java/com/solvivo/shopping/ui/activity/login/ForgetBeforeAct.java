/*
 * First step of password recovery: the user enters an account, and a throttled tap on next sends
 * the trimmed text to ForgetBeforePresenter.toCheckAccount. When the presenter reports success
 * through successForgetBefore, the returned phone and user name go to LoginPwdAct as intent
 * extras. Loading feedback is the shared progress dialog, shown and dismissed when the presenter
 * asks.
 */
package com.solvivo.shopping.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.ui.activity.login.contract.ForgetBeforeContract;
import com.solvivo.shopping.ui.activity.login.presenter.ForgetBeforePresenter;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForgetBeforeAct extends BaseActivity<ForgetBeforePresenter> implements ForgetBeforeContract.View {
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.forget_before_account)
    CleanEditText account;
    @BindView(R.id.forget_before_next)
    TextView next;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pwd_forget_before;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar,"");
        // throttleFirst keeps only the first click in each one-second window, which stops
        // duplicate account checks from repeated taps.
        RxView.clicks(next).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                mPresenter.toCheckAccount(account.getText().toString().trim());
            }
        });
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected ForgetBeforePresenter createPresenter() {
        return new ForgetBeforePresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    public void showLoading(int requestCode) {
        // The request code is not used; one dialog serves all requests.
        MProgressDialog.showProgress(this);
    }
    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    /**
     * The extra keys ForgetPhone and ForgetUserName must match those read in
     * LoginPwdAct.initViews; this activity is not finished, so back returns to it.
     */
    @Override
    public void successForgetBefore(String phone, String userName) {
        Intent intent = new Intent(ForgetBeforeAct.this, LoginPwdAct.class);
        intent.putExtra("ForgetPhone", phone);
        intent.putExtra("ForgetUserName", userName);
        startActivity(intent);
    }
}
