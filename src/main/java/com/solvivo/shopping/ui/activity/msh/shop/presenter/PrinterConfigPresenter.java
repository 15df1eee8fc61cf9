/*
 * Drives a delivery screen: it loads the list of logistics companies, sends an order's logistics
 * company and tracking number, and opens the code scanner. getDetails appends the fetched
 * companies to list and shows them. updateDeliveryStatus checks that both logistics fields are
 * filled in before making any request. On success it returns the row position and activity type to
 * the view. Request failures in both calls are ignored.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.PrinterConfigBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.ScanerCodeActivity;
import com.solvivo.shopping.ui.activity.msh.shop.contract.PrinterConfigContract;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class PrinterConfigPresenter extends BasePresenter<PrinterConfigContract.View> implements PrinterConfigContract.Presenter {
    /**
     * Logistics companies shown to the view. getDetails appends to it without clearing, so each
     * call adds the fetched entries again.
     */
    List<PrinterConfigBean.DataListBean> list = new ArrayList<>();
    public PrinterConfigPresenter(PrinterConfigContract.View view) {
        super(view);
    }

    @Override
    public void getDetails() {
        // The company list request takes no parameters.
        RequestBody params = PackagePostData.queryLogisticsCompanyList();
        RetrofitManager.create(MshApi.class)
                .queryLogisticsCompanyList(params)
                .compose(RxUtils.<PrinterConfigBean>apiChildTransformer())
                .as(mView.<PrinterConfigBean>bindAutoDispose())
                .subscribe(new ApiObserver<PrinterConfigBean>(mView,true,true) {
                    @Override
                    public void onNext(PrinterConfigBean bean) {
                        list.addAll(bean.getDataList());
                        mView.upDateDetails(list);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void updateDeliveryStatus(final String postion, final String activityType, String orderNo, String logisticsCompany, String logisticsNo) {
        // An empty or null company or tracking number shows the same toast and returns before any
        // request is made. orderNo is not checked.
        if (StringUtils.isEmptyOrNull(logisticsCompany)){
            ToastUtils.showShort("必填项信息填写不完整");
            return;
        }
        if (StringUtils.isEmptyOrNull(logisticsNo)){
            ToastUtils.showShort("必填项信息填写不完整");
            return;
        }

        RequestBody params = PackagePostData.updateDeliveryStatus(orderNo,logisticsCompany,logisticsNo);
        RetrofitManager.create(MshApi.class)
                .updateDeliveryStatus(params)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object object) {
                        // postion and activityType are not sent to the server. They are only
                        // handed back so the view can update the right row.
                        mView.resultUpDateStatus(postion, activityType);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    @Override
    public void toScanerCodeActivity() {
        // Opens ScanerCodeActivity with a null string extra.
        mView.startActString(ScanerCodeActivity.class,null);
    }
}
