/*
 * Splits setup over two callbacks: onCreateView only inflates and binds the layout, while
 * onViewCreated creates the presenter, registers with EventBus when asked and calls initViews.
 * Registration lasts until onDestroy rather than onDestroyView, and bindAutoDispose ties streams
 * to the fragment's own lifecycle, so both outlive a destroyed view. The BaseView methods act
 * through the host activity, reached with getActivity.
 */
package com.solvivo.shopping.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.event.EmptyEvent;
import com.solvivo.shopping.utils.ActivityStack;
import com.solvivo.shopping.utils.PermissionSetting;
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
 * Fragment counterpart of BaseActivity: inflates and binds the layout, creates the presenter,
 * registers with EventBus when asked, then calls initViews.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Replaced by a fresh createPresenter result each time the view is created, and null where
     * that method returns null.
     */
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // Binds the fields to this inflated view; binding again on view re-creation points them at
        // the new views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        // The view can be created again (pager pages), but the fragment registers once.
        if (isregisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last, with views bound and the presenter set.
        initViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Registration may not have happened, as it depends on isregisterEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract boolean isregisterEventBus();

    protected abstract P createPresenter();

    /**
     * Keeps EventBus registration legal for a subclass without @Subscribe methods. Never posted.
     */
    @Subscribe
    public void onEmptyEvent(EmptyEvent event) {
    }

    public void showPermissionDialog(Context context, List<String> permissions) {
        new PermissionSetting(context).showSetting(permissions);
    }

    @Override
    public Context getHostActivity() {
        // getActivity is null while the fragment is not attached, so this and the methods below
        // that use it need an attached fragment.
        return getActivity();
    }

    @Override
    public void finishAct() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void finishAllAct() {
        ActivityStack.getActivityManager().finishAllActivity();
    }

    @Override
    public void showLoading(int tag) {
        // The dialog is shown over the host activity; tag is ignored.
        MProgressDialog.showProgress(getActivity());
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
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra(Constant.KEY, extra);
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached;
        // the target reads the extra under Constant.KEY.
        startActivity(intent);
    }

    @Override
    public void startActString(Class activityClass, String str) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra(Constant.KEYSTRING, str);
        startActivity(intent);
    }

    @Override
    public void startParcelableAct(Class activityClass, Parcelable extra) {
        Intent intent = new Intent(getActivity(), activityClass);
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
        // Uses the fragment's lifecycle, so streams are disposed at onDestroy, not when only the
        // view is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
