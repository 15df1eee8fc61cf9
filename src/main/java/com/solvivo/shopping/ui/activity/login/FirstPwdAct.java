/*
 * Screen for setting a new password from the current one plus a new one typed twice. A throttled
 * tap on submit reads the three fields and hands them to FirstPwdPresenter.toSetPwd. This class
 * does no checking of its own: it passes the text on and shows or hides the shared progress dialog
 * when the presenter asks. createPresenter builds the presenter with this activity as its view.
 */
package com.solvivo.shopping.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.ui.activity.login.contract.FirstPwdContract;
import com.solvivo.shopping.ui.activity.login.presenter.FirstPwdPresenter;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class FirstPwdAct extends BaseActivity<FirstPwdPresenter> implements FirstPwdContract.View {
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.first_pwd)
    CleanEditText firstPwd;
    @BindView(R.id.first_new_pwd)
    CleanEditText newPwd;
    @BindView(R.id.first_new_pwd_again)
    CleanEditText newPwdAgain;
    @BindView(R.id.first_pwd_submit)
    TextView submit;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_first_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar,"");
        // Clicks within one second of an accepted click are dropped, so a double tap sends one
        // request.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindAutoDispose())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // The current password is passed exactly as typed while both new entries are
                // trimmed, so surrounding spaces count only in the first field.
                mPresenter.toSetPwd(firstPwd.getText().toString(),newPwd.getText().toString().trim(),newPwdAgain.getText().toString().trim());
            }
        });
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected FirstPwdPresenter createPresenter() {
        return new FirstPwdPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void showLoading(int requestCode) {
        // requestCode is ignored; every request shares the one progress dialog.
        MProgressDialog.showProgress(this);
    }
    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }
}
