/*
 * Requests management analysis data for a type and a time range and passes the result to the view.
 * Failures are ignored.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.ManagementAnalsisBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.TableManageContract;

import okhttp3.RequestBody;

public class TableManagePresenter extends BasePresenter<TableManageContract.View> implements TableManageContract.Presenter {
    public TableManagePresenter(TableManageContract.View view) {
        super(view);
    }


    @Override
    public void getManagementData(String type, String startTime, String endTime) {
        // type, start and end are sent exactly as given. Unlike the order and compensation
        // presenters, fixed label text is not replaced with empty strings here, and no corp id is
        // added.
        RequestBody params = PackagePostData.queryManagement(type,startTime,endTime);
        RetrofitManager.create(MshApi.class)
                .queryManagement(params)
                .compose(RxUtils.<ManagementAnalsisBean>apiChildTransformer())
                .as(mView.<ManagementAnalsisBean>bindAutoDispose())
                .subscribe(new ApiObserver<ManagementAnalsisBean>(mView,true,true) {
                    @Override
                    public void onNext(ManagementAnalsisBean managementAnalsisBean) {
                        mView.upDate(managementAnalsisBean);
                    }

                    // On error the view is not notified, so it keeps showing the previous data.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
