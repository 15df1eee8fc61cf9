/*
 * Drives each screen's startup in a fixed order inside onCreate: stack entry, layout, view
 * binding, status bar, presenter, optional EventBus registration, then the subclass's initViews.
 * onDestroy undoes the registration and the stack entry. Its BaseView methods give presenters one
 * way to navigate, toast, show the shared progress dialog and tie Rx streams to this screen's
 * lifetime. Navigation puts each kind of extra under its own Constant key, so a target screen must
 * read the key that matches the method that started it.
 */
package com.solvivo.shopping.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.solvivo.shopping.R;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.event.EmptyEvent;
import com.solvivo.shopping.utils.ActivityStack;
import com.solvivo.shopping.utils.PermissionSetting;
import com.solvivo.shopping.utils.StatusBarUtil;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the screens: records itself in ActivityStack, sets the layout, binds the views, creates
 * the presenter, registers with EventBus when asked, then calls initViews.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Assigned in onCreate before EventBus registration and initViews; may be null where
     * createPresenter returns null.
     */
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getActivityManager().addActivity(this);
        setContentView(getContentViewLayoutID());
        // ButterKnife looks up the bound fields in the content view, so this must follow
        // setContentView.
        ButterKnife.bind(this);
        setStatusBar();
        mPresenter = createPresenter();
        // Comes after createPresenter, so a subscriber method can rely on mPresenter having been
        // assigned.
        if (isregisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Checked because registration depended on isregisterEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.getActivityManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract boolean isregisterEventBus();

    protected abstract P createPresenter();

    /**
     * White status bar with dark icons, matching the white title bars; screens override it.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.setLightMode(this);
    }

    /**
     * EventBus refuses to register a class without a @Subscribe method, and some screens register
     * without one. EmptyEvent is never posted.
     */
    @Subscribe
    public void onEmptyEvent(EmptyEvent event) {
    }

    /**
     * Returns null when the layout has no view with id toolbar; setToolBar and initToolBar then
     * throw NullPointerException.
     */
    protected TitleToolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /**
     * Finds the layout's title bar, titles it and colours its background.
     */
    protected void setToolBar(String title, int colorRes) {
        TitleToolbar toolbar = getToolbar();
        initToolBar(toolbar, title);
        // colorRes is a colour resource id, resolved here to a colour value.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Installs the toolbar as the action bar with a back arrow that acts like the back key.
     */
    protected void initToolBar(TitleToolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        // Stops the action bar from writing a title of its own; the title is set last instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Routes the back arrow through onBackPressed, so any subclass override of back handling
        // applies to it too.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setTitle(title);
    }

    public void showPermissionDialog(Context context, List<String> permissions) {
        new PermissionSetting(context).showSetting(permissions);
    }

    @Override
    public Context getHostActivity() {
        return this;
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public void finishAllAct() {
        // Finishes every activity recorded in ActivityStack, this one included.
        ActivityStack.getActivityManager().finishAllActivity();
    }

    @Override
    public void showLoading(int tag) {
        // tag is ignored: one shared progress dialog serves every request, and dismissLoading
        // closes it whatever tag it gets.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int tag) {
        MProgressDialog.dismissProgress();
    }

    /**
     * Hook after a failed request; ErrorHandler has already shown the message.
     */
    @Override
    public void onError(int tag) {
    }

    @Override
    public void startAct(Class activityClass, Serializable extra) {
        Intent intent = new Intent(this, activityClass);
        // The target reads the extra under Constant.KEY; the String and Parcelable variants use
        // KEYSTRING and KEY_PAR.
        intent.putExtra(Constant.KEY, extra);
        startActivity(intent);
    }

    @Override
    public void startActString(Class activityClass, String str) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(Constant.KEYSTRING, str);
        startActivity(intent);
    }

    @Override
    public void startParcelableAct(Class activityClass, Parcelable extra) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(Constant.KEY_PAR, extra);
        startActivity(intent);
    }

    @Override
    public void toast(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void showMsg(String str, int tag) {
        ToastUtils.showShort(str);
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Streams subscribed with as(bindAutoDispose()) are disposed when this activity reaches
        // ON_DESTROY, so no callback arrives after the screen is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
