/*
 * Sends stall create, update and detail requests and loads the dish-type list. Each call builds a
 * RequestBody with PackagePostData, posts it through the MshApi service from RetrofitManager and
 * applies RxUtils.apiChildTransformer. It ties the subscription to the view's lifecycle with
 * bindAutoDispose, then hands the parsed result to one view callback. The calls need no particular
 * order. Only getDishTypeList keeps state between calls, in typeBeans.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.AddStallTypeBean;
import com.solvivo.shopping.bean.AdminStallBean;
import com.solvivo.shopping.bean.CommonDataList;
import com.solvivo.shopping.bean.DishTypeBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.AddStallContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AddStallPresenter  extends BasePresenter<AddStallContract.View> implements AddStallContract.Presenter{
    public AddStallPresenter(AddStallContract.View view) {
        super(view);
    }

    List<AdminStallBean> list = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Dish types received so far. getDishTypeList adds to it without clearing it first, so after
     * two calls the view receives the rows of both responses.
     */
    List<DishTypeBean> typeBeans = new ArrayList<>();
    /**
     * Fetches one stall's detail by id and passes the parsed AddStallTypeBean to Stallupdate. An
     * error changes nothing in the view from here.
     */
    @Override
    public void getGueryStallInfoDetail(String stallId) {

        RequestBody body =  PackagePostData.queryStallInfoDetail(stallId);
        RetrofitManager.create(MshApi.class)
                .queryStallInfoDetail(body)
                .compose(RxUtils.apiChildTransformer())

                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<AddStallTypeBean>(mView,true,true) {
                    @Override
                    public void onNext(AddStallTypeBean stallDetail) {
                        mView.Stallupdate(stallDetail);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });


    }

    /**
     * Creates a stall under the current user's corp id, which is sent as an empty string when it
     * is null or empty. actName is not part of the request; it is only handed back to AddSuccess
     * once the server accepts the stall.
     */
    @Override
    public void insertStallInfo(String stallName,String stallType,String classId,String actName) {
        RequestBody body =  PackagePostData.insertStallInfo(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(),stallName,stallType,classId);
        RetrofitManager.create(MshApi.class)
                .insertStallInfo(body)
                .compose(RxUtils.apiChildTransformer())

                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                            mView.AddSuccess(actName);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    /**
     * Loads the goods classes for the given corp id. typeName receives the whole typeBeans list,
     * not just the rows from this response.
     */
    @Override
    public void getDishTypeList(String corpId) {
//    获取菜品类型
        RequestBody body = PackagePostData.queryGoodsClassList(corpId);
        RetrofitManager.create(MshApi.class)
                .queryGoodsClassList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<DishTypeBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<DishTypeBean> bean) {
                        typeBeans.addAll(bean.getDataList());
                        mView.typeName(typeBeans);

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    /**
     * Updates a stall's name and class by its id. updateStallInfoSuccess runs only when the
     * request completes with a result.
     */
    @Override
    public void getUpdateStallInfo(String stallId, String stallName, String classId) {

        RequestBody body = PackagePostData.updateStallInfo(stallId,stallName,classId);
        RetrofitManager.create(MshApi.class)
                .updateStallInfo(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object bean) {
                        mView.updateStallInfoSuccess();

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });


    }
}
