/*
 * Fetches the logged-in user's corp shop details and shows them. The view's refresh indicator is
 * stopped whether the request succeeds or fails.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.ShopDetailsBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.ShopDetailsContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.View> implements ShopDetailsContract.Presenter {

    public ShopDetailsPresenter(ShopDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getShopInfo() {

        // The corp id is sent as an empty string when the user's corp id is empty or null.
        RequestBody params = PackagePostData.queryShoppingCorpInfo(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .queryShoppingCorpInfo(params)
                .compose(RxUtils.<ShopDetailsBean>apiChildTransformer())
                .as(mView.<ShopDetailsBean>bindAutoDispose())
                .subscribe(new ApiObserver<ShopDetailsBean>(mView,true,true) {
                    @Override
                    public void onNext(ShopDetailsBean shopDetailsBean) {
                        mView.upDateShopInfo(shopDetailsBean);
                        mView.refreshComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the refresh indicator is stopped on failure. The view keeps
                        // whatever shop info it showed before.
                        mView.refreshComplete();
                    }
                });

    }
}
