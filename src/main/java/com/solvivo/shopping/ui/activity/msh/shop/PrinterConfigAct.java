/*
 * Lets the user ship one order. The order number and the originating screen come from the
 * launching intent, and the presenter loads logistics companies into the picker list. The tracking
 * number is typed in or filled from a scan result delivered over EventBus. Saving requires both a
 * company and a tracking number, then a confirmation dialog hands the order, company, number,
 * origin type and row position to the presenter. When the presenter reports success,
 * resultUpDateStatus posts an event chosen by the origin type and finishes the activity.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.PrinterCompanyBean;
import com.solvivo.shopping.bean.PrinterConfigBean;
import com.solvivo.shopping.event.PackageDetailsEvent;
import com.solvivo.shopping.event.SureOrderEvent;
import com.solvivo.shopping.event.SureAllOrderEvent;
import com.solvivo.shopping.event.SureOrderDetailsEvent;
import com.solvivo.shopping.ui.activity.msh.shop.contract.PrinterConfigContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.PrinterConfigPresenter;
import com.solvivo.shopping.ui.adapter.OrderDetailsBreakfastAdapter;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.dialog.PrinterDialog;
import com.solvivo.shopping.widget.dialog.PrinterShowDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrinterConfigAct extends BaseActivity<PrinterConfigPresenter> implements PrinterConfigContract.View {

    OrderDetailsBreakfastAdapter adapter;
    /**
     * Created in initViews but replaced by a new instance on every ShowDialog call; the
     * company-chosen callback dismisses whichever instance is current.
     */
    PrinterDialog dialog;
    /**
     * Last scan result from PackageDetailsEvent; it is stored even when empty, but only a
     * non-empty value is copied into the input.
     */
    private String logisticsNo = "";
    /**
     * Origin type from the "homeOrdertype" extra, null if the extra is absent; it is passed to
     * updateDeliveryStatus and comes back in resultUpDateStatus to choose the event.
     */
    private String activityType = "";
    @BindView(R.id.printer_company_ll)
    LinearLayout printer_company_ll;
    //订单编号
    String orderNumber;

    @BindView(R.id.home_today_scan)
    ImageView TodayScan;
    @BindView(R.id.package_changes_no_price)
    CleanEditText logisticsNoInput;//单号
    @BindView(R.id.printer_logistics_no)
    TextView logisticsCompany;//物流公司
    @BindView(R.id.packeg_save)
    TextView packegSave;
    /**
     * Row position as a string, read from a different extra per origin type, or "" for any other
     * origin.
     */
    private String postion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_printer_config;
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected PrinterConfigPresenter createPresenter() {
        return new PrinterConfigPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("发货", R.color.white);
        dialog = new PrinterDialog(this);
        // A missing or empty "dataString" extra becomes "", and the activity then finishes before
        // any listener is wired or any loading starts.
        orderNumber = StringUtils.isEmptyOrNull(getIntent().getStringExtra("dataString")) ? "" : getIntent().getStringExtra("dataString");
        if (StringUtils.isEmptyOrNull(orderNumber)) {
            finish();
            return;
        }
        activityType = getIntent().getStringExtra("homeOrdertype");
        // Only the "待发货" and "全部订单" origins carry a position, each under its own key; e.g. origin
        // "待发货" with homeOrderPostion "3" sets postion to "3".
        if ("待发货".equals(getIntent().getStringExtra("homeOrdertype"))) {
            postion = getIntent().getStringExtra("homeOrderPostion");
        } else if ("全部订单".equals(getIntent().getStringExtra("homeOrdertype"))) {
            postion = getIntent().getStringExtra("allOrderPostion");
        } else {
            postion = "";
        }

        // Each click stream keeps only the first click per second, so a double tap cannot open two
        // scanners, two pickers or two confirmation dialogs.
        RxView.clicks(TodayScan).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            mPresenter.toScanerCodeActivity();
        });
        RxView.clicks(printer_company_ll).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            ShowDialog();
        });
        RxView.clicks(packegSave).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            // The company text is checked untrimmed but the tracking number is trimmed, so a
            // number of only spaces counts as missing and shows the same toast.
            if (StringUtils.isEmptyOrNull(logisticsCompany.getText().toString())) {
                ToastUtils.showShort("必填项信息填写不完整");
                return;
            }
            if (StringUtils.isEmptyOrNull(logisticsNoInput.getText().toString().trim())) {
                ToastUtils.showShort("必填项信息填写不完整");
                return;
            }
            ScendShowDialog();
        });
        // Starts the company-list load; its rows arrive later through upDateDetails.
        mPresenter.getDetails();
    }

    /**
     * Shows a non-cancelable confirmation with the chosen company and the trimmed number; only
     * onSubmitConfirm sends the shipment, and it re-reads both values from the views at that
     * moment.
     */
    private void ScendShowDialog() {
        PrinterShowDialog confirmDialog = new PrinterShowDialog(this);
        confirmDialog.setDialog(new PrinterShowDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                confirmDialog.dismiss();
            }

            @Override
            public void onSubmitConfirm() {
                mPresenter.updateDeliveryStatus(postion,activityType,orderNumber, logisticsCompany.getText().toString(), logisticsNoInput.getText().toString().trim());
                confirmDialog.dismiss();
            }
        }, logisticsCompany.getText().toString(), logisticsNoInput.getText().toString().trim());
        confirmDialog.show();
        confirmDialog.setCancelable(false);


    }

    /**
     * Picker options, appended to by upDateDetails and handed to every new PrinterDialog.
     */
    List<PrinterCompanyBean> companies = new ArrayList<>();

    /**
     * A fresh dialog is built on each open, seeded with the current company text and the loaded
     * list; before the list has loaded it opens with no entries, and picking a name writes it into
     * logisticsCompany, which the save check requires.
     */
    private void ShowDialog() {

        dialog = new PrinterDialog(this);

        if (companies != null) {
            dialog.setDialog(new PrinterDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(Integer type) {

                }

                @Override
                public void onSubmitConfirm(String companyName) {
                    logisticsCompany.setText(companyName);
                    dialog.dismiss();
                }
            }, logisticsCompany.getText().toString(), companies, this);
        }
        dialog.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    /**
     * 更新物流公司信息
     *
     * @param dataList
     */
    @Override
    public void upDateDetails(List<PrinterConfigBean.DataListBean> dataList) {
        // Only each row's company name is copied into a new PrinterCompanyBean; e.g. two returned
        // rows add two entries to companies.
        for (int i = 0; i < dataList.size(); i++) {
            PrinterCompanyBean bean = new PrinterCompanyBean();
            bean.setLogisticsCompanyName(dataList.get(i).getLogisticsCompanyName());
            companies.add(bean);
        }
    }

    /**
     * 扫描二维码，返回解析内容
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageDetailsEvent(PackageDetailsEvent event) {
        logisticsNo = event.getResult();
        // A null or empty scan result leaves whatever the user already typed in the input.
        if (!StringUtils.isEmptyOrNull(logisticsNo)) {
            logisticsNoInput.setText(logisticsNo);
        }
    }

    /**
     * 如果发货成功，更新界面标记，跳转到原来界面
     *
     * @param postion      位置
     * @param activityType 界面类型
     */
    @Override
    public void resultUpDateStatus(String postion, String activityType) {
        ToastUtils.showShort("发货成功");
        // "待发货" posts SureOrderEvent and "全部订单" posts SureAllOrderEvent with the parsed position,
        // e.g. "3" becomes 3. "订单详情" posts SureOrderDetailsEvent with no position, and any other
        // type posts nothing before the activity finishes.
        if (activityType.equals("待发货")) {
            EventBus.getDefault().post(new SureOrderEvent(Integer.valueOf(postion)));
        } else if (activityType.equals("全部订单")) {
            EventBus.getDefault().post(new SureAllOrderEvent(Integer.valueOf(postion)));
        }else if (activityType.equals("订单详情")) {
            EventBus.getDefault().post(new SureOrderDetailsEvent());
        }
        finishAct();

    }
}
