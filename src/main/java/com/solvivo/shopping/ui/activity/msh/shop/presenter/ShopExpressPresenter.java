/*
 * Fetches logistics tracking for one order number and passes the result to the view. No error
 * handler is defined here, so failures fall to the ApiObserver built with the view and 0.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.LogisticsBean;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.ShopExpressContract;

import okhttp3.RequestBody;

public class ShopExpressPresenter extends BasePresenter<ShopExpressContract.View> implements ShopExpressContract.Presenter {

    public ShopExpressPresenter(ShopExpressContract.View view) {
        super(view);
    }

    @Override
    public void getLogisticsInfo(String orderNumber) {
        RequestBody params = PackagePostData.queryLogistics(orderNumber);
        RetrofitManager.create(MshApi.class)
                .queryLogistics(params)
                .compose(RxUtils.<LogisticsBean>apiChildTransformer())
                .as(mView.<LogisticsBean>bindAutoDispose())
                .subscribe(new ApiObserver<LogisticsBean>(mView, 0) {
                    @Override
                    public void onNext(LogisticsBean result) {
                        mView.upDate(result);

                    }
                });
    }
}
