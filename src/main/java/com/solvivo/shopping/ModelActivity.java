/*
 * A screen wired into the BaseActivity presenter pattern: it shows activity_login with a titled
 * toolbar, creates a ModelPresenter bound to itself, and answers the loading callbacks with a
 * shared progress dialog.
 */
package com.solvivo.shopping;

import android.content.Intent;
import android.os.Bundle;

import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.widget.dialog.MProgressDialog;

import java.util.List;

public class ModelActivity extends BaseActivity<ModelPresenter> implements ModelContract.View {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("基础模板",R.color.white);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Every OnType value falls to the empty default branch, so delivered data is dropped.
     */
    public void setLoadDataResult(List data, int OnType) {
        switch (OnType) {
            default:
                break;
        }
    }

    @Override
    public void showLoading(int onType) {
        // onType is ignored, so overlapping loads of different kinds share the single dialog that
        // MProgressDialog manages statically.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int onType) {
        // The first dismiss for any onType closes the dialog, even if another load is still
        // running.
        MProgressDialog.dismissProgress();
    }

    /**
     * Answers false to the base class's event-bus question.
     */
    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected ModelPresenter createPresenter() {
        // Hands this activity to the presenter as its ModelContract.View.
        return new ModelPresenter(this);
    }


}
