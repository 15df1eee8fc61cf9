/*
 * Sends a store goods edit (sale price, original-price flag, original price and stock) for one
 * goods id through MshApi. On success it echoes the values back to the view so the matching row
 * can be updated without a reload. Errors are silently dropped.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.PackageManageBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.PackageManageContract;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class PackageManagePresenter extends BasePresenter<PackageManageContract.View> implements PackageManageContract.Presenter {
    ArrayList<PackageManageBean.PackageListBean> list = new ArrayList<>();
    public PackageManagePresenter(PackageManageContract.View view) {

        super(view);
    }

    @Override
    public void updateStoreGoods(final String dispostion, final String goodsId, final String salePrice, final String isOriginalPrice, final String originalPrice, final String stock) {
        RequestBody params =PackagePostData.updateStoreGoods(goodsId,salePrice,isOriginalPrice,originalPrice,stock);
        RetrofitManager.create(MshApi.class)
                .updateStoreGoods(params)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object object) {
                        mView.update(dispostion,goodsId,salePrice,originalPrice,stock);
                    }

                    // A failed update does not notify the view, so the row keeps its old values.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
