/*
 * Lets the user enter a new stall or edit an existing one, depending on the "actName" and
 * "actStallId" intent extras. initViews fills the form from the extras and asks AddStallPresenter
 * for the dish type list. In edit mode it also asks for the stall detail. typeName receives that
 * list, wires it into the type dialog and only then arms the submit button. The dialog's confirm
 * callback and Stallupdate both write classId, which submit sends along with the typed name. After
 * a successful add or edit the activity closes and posts AddStallEvent, so AdminStallAct reloads
 * its list.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.AddStallTypeBean;
import com.solvivo.shopping.bean.DishTypeBean;
import com.solvivo.shopping.event.AddStallEvent;
import com.solvivo.shopping.ui.activity.msh.shop.contract.AddStallContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.AddStallPresenter;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.AddStallDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddStallAct extends BaseActivity<AddStallPresenter> implements AddStallContract.View {
    @BindView(R.id.add_stall_add)//立即添加
    TextView add_stall_add;
    @BindView(R.id.add_stall_name)//档口名称输入框
    CleanEditText stallNameBtn;
    @BindView(R.id.add_stall_type)//商品类型
    TextView stallTypeBtn;
    @BindView(R.id.add_stall_type_liner)//商品类型
    LinearLayout typeLinear;
    /**
     * Form state copied from the intent extras; each one stays "" when its extra is absent or
     * empty, so the equals checks below never meet null.
     */
    private String stallName = "";
    private String actName = "";
    private String stallId = "";
    private String className = "";
    private String classId = "";
    private String cropName = "";//商户名称
    /**
     * Type picker, built in initViews and given the fetched type list in typeName.
     */
    AddStallDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_stall;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        actName = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actName")) ? "" : getIntent().getStringExtra("actName");
        stallId = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actStallId")) ? "" : getIntent().getStringExtra("actStallId");
        className = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actClassName")) ? "" : getIntent().getStringExtra("actClassName");
        stallName = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actstallName")) ? "" : getIntent().getStringExtra("actstallName");
         dialog = new AddStallDialog(this);
        setToolBar(actName, R.color.white);

        stallNameBtn.setText(stallName);
        stallTypeBtn.setText(className);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(false);
        // Taps on the type row within one second of an earlier tap are dropped, so a fast double
        // tap cannot open the dialog twice.
        RxView.clicks(typeLinear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> ShowDialog());
        // A non-empty stall id means edit mode, as sent by AdminStallAct's "修改" action, and its
        // detail reply arrives in Stallupdate; the type list is requested in both modes, with an
        // empty corp id when the user has none.
        if (!stallId.equals("")) {
            //修改档口
            mPresenter.getGueryStallInfoDetail(stallId);
        }
        //网络请求获取商品类型
        mPresenter.getDishTypeList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId());
    }
    /*
     *
     * 点击按钮（商品类型）弹框
     * */
    private void ShowDialog() {
        // The keyboard is hidden first so it does not stay over the dialog while the name field
        // still has focus.
        hideKeyboard();
        // Recreates the dialog if the field was cleared after initViews.
        if( dialog==null){
            dialog = new AddStallDialog(this);
        }
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void upDateError(boolean isRefresh) {

    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; every loading kind uses the same progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    public void hasLoadMore(boolean hasMore, int pageSize) {

    }

    @Override
    protected AddStallPresenter createPresenter() {
        return new AddStallPresenter(this);
    }

    @Override
    public void AddSuccess(String actName) {
        ToastUtils.showShort("录入档口成功");
        finishAct();
        // AdminStallAct's onAddStallEvent handles this event by reloading its first page, so the
        // new stall appears there.
        EventBus.getDefault().post(new AddStallEvent());
    }

    @Override
    public void Stallupdate(AddStallTypeBean bean) {
        // Only the class id is taken from the detail; the name and class name on screen already
        // came from the intent extras.
        classId = bean.getClassId();
    }

    /**
     * 获取dialog里的数据 点击事件
     * */
    @Override
    public void typeName(List<DishTypeBean> list) {
        // The submit button is bound here rather than in initViews, so taps do nothing until the
        // type list has arrived.
        RxView.clicks(add_stall_add)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    // Checks run on the visible texts: an empty name shows one toast and stops,
                    // then an empty type text shows another; the type text may be prefilled from
                    // the "actClassName" extra.
                    if (StringUtils.isEmpty(stallNameBtn.getText().toString())) {
                        ToastUtils.showShort("请输入档口名称");
                        return;
                    }else if (StringUtils.isEmpty(stallTypeBtn.getText().toString())) {
                        ToastUtils.showShort("请选择商品类型");
                        return;
                    }
                    // Add mode is recognised only by the exact title "录入档口" that AdminStallAct
                    // passes from its entry button; any other title, such as "修改档口", updates the
                    // stall with stallId.
                    if (actName.equals("录入档口")) {
                        mPresenter.insertStallInfo(stallNameBtn.getText().toString(), "9",classId,actName);
                    }else {
                        mPresenter.getUpdateStallInfo(stallId,stallNameBtn.getText().toString(),classId);
                    }
                });

        // The dialog gets the fetched list and the current class name; confirming a choice shows
        // its name, stores its id in classId for the next submit, and closes the dialog.
        dialog.setDialog(new AddStallDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {

            }

            @Override
            public void onSubmitConfirm(String orderType, String typeName) {
                stallTypeBtn.setText(typeName);
                classId=orderType;
                dialog.dismiss();
            }
        }, list,className,this);
    }

    @Override
    public void updateStallInfoSuccess() {
        ToastUtils.showShort("修改档口成功");
        finishAct();
        EventBus.getDefault().post(new AddStallEvent());
    }

    // 隐藏键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides only when the input method is active and a focused view has a window token;
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
