/*
 * Backs a dish list screen with paged loading, status changes and a dish type list for the user's
 * corp. getList pages through dishes using pageIndex and Constant.PAGESIZE and keeps the merged
 * rows in list. isUpdateStatus sends one dish's new status and reports back the list position. On
 * a status error with code "52" it reloads the list from page 1. getDishTypeList fetches the types
 * for a given corp id and hands them to the view. Each request runs through MshApi with the same
 * transformer and auto-dispose binding.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.CommonDataList;
import com.solvivo.shopping.bean.DishBean;
import com.solvivo.shopping.bean.DishTypeBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.DishManageContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class DishManagePresenter extends BasePresenter<DishManageContract.View> implements DishManageContract.Presenter {
    /**
     * Dishes loaded so far, in page order. The same instance is passed to the view on every
     * update.
     */
    List<DishBean> list = new ArrayList<>();
    /**
     * Dish types from getDishTypeList. Each response replaces the contents of this list.
     */
    List<DishTypeBean> typeBeans = new ArrayList<>();
    /**
     * Next page to request. It is reset by a refresh and advanced only after a successful page.
     */
    private int pageIndex = 1;

    public DishManagePresenter(DishManageContract.View view) {
        super(view);
    }

    @Override
    public void getList(boolean isRefresh,String dishName,String dishTypeId,String status) {
        if (isRefresh){
            pageIndex = 1;
        }
        // The corp id comes from the logged-in user, or is an empty string when that id is empty
        // or null. The name, type id and status filters are sent as given.
        RequestBody params = PackagePostData.queryGoodsInfoList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId(),
                pageIndex, Constant.PAGESIZE,dishName,dishTypeId,status);
        RetrofitManager.create(MshApi.class)
                .queryGoodsInfoList(params)
                .compose(RxUtils.<CommonDataList<DishBean>>apiChildTransformer())
                .as(mView.<CommonDataList<DishBean>>bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<DishBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<DishBean> dishPage) {
                        // A refresh (or a first page after a failed refresh) replaces the rows. A
                        // load-more appends to them.
                        if (isRefresh || pageIndex == 1){
                            list.clear();
                        }
                        list.addAll(dishPage.getDataList());
                        mView.update(list);
                        // More pages are reported only for a full page. For example, with a page
                        // size of 20, 20 rows allow load-more and 5 rows stop it.
                        mView.hasLoadMore(dishPage.getDataList().size() == Constant.PAGESIZE,dishPage.getDataList().size());
                        if (pageIndex == 1) {
                            if (dishPage.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            }else {
                                mView.refreshComplete();
                            }
                        }else {
                            mView.loadMoreComplete();
                        }
                        // This advances only on success, so a failed load-more requests the same
                        // page again next time.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }

    @Override
    public void isUpdateStatus(final int position, final String dishId, final String status) {
        RequestBody params = PackagePostData.updateGoodsStatus(dishId,status);
        RetrofitManager.create(MshApi.class)
                .updateGoodsStatus(params)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        mView.isUpdate(position,status);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error code "52" the whole list is reloaded. Any other error code is
                        // ignored.
                        if (e.getCode().equals("52")){
                            // This refresh passes null for name, type and status, so any filters
                            // the view had applied are not sent on the reload.
                            getList(true,null,null,null);
                        }
                    }
                });
    }

    @Override
    public void getDishTypeList(final String corpId) {
        RequestBody params = PackagePostData.queryGoodsClassList(corpId);
        RetrofitManager.create(MshApi.class)
                .queryGoodsClassList(params)
                .compose(RxUtils.<CommonDataList<DishTypeBean>>apiChildTransformer())
                .as(mView.<CommonDataList<DishTypeBean>>bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<DishTypeBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<DishTypeBean> bean) {
                        // The view gets the corp id before the new types replace the old and are shown.
                        mView.typeList(corpId);
                        typeBeans.clear();
                        typeBeans.addAll(bean.getDataList());
                        mView.typeName(typeBeans);
                    }

                    // A failed type request leaves typeBeans and the view unchanged.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
