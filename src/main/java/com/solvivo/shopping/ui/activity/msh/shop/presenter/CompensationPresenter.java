/*
 * Loads the user's corp compensation records one page at a time, filtered by start time, end time
 * and order number, and passes them to the view. getSateManage builds a request from pageIndex and
 * Constant.PAGESIZE and sends it through MshApi. On success it merges the page into the shared
 * list and tells the view whether another page may follow. pageIndex is shared across calls: a
 * refresh resets it to 1 and each successful page advances it by one, so a load-more must come
 * after an earlier call has completed.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.CompensationBean;
import com.solvivo.shopping.bean.CompensationChildBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.CompensationContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CompensationPresenter extends BasePresenter<CompensationContract.View> implements CompensationContract.Presenter {
    /**
     * All rows loaded so far for the current filter. The same instance is handed to the view on
     * every update.
     */
    List<CompensationChildBean> list = new ArrayList<>();
    /**
     * Next page number to request. It only moves forward after a successful response, so a failed
     * load-more retries the same page.
     */
    private int pageIndex = 1;

    public CompensationPresenter(CompensationContract.View view) {
        super(view);
    }

    @Override
    public void getSateManage(boolean isRefresh,String compensateStartTime,String compensateEndTime,String orderNo) {
        if (isRefresh){
            pageIndex = 1;
        }
        // When the start argument equals this fixed label instead of a date, an empty string is
        // sent. equals is called on the argument, so a null start or end time throws
        // NullPointerException.
        if (compensateStartTime.equals("开始时间")){
            compensateStartTime = "";
        }
        if (compensateEndTime.equals("结束时间")){
            compensateEndTime = "";
        }

        // The corp id is sent as an empty string when the user's corp id is empty or null. The
        // order number goes through unchanged.
        RequestBody params = PackagePostData.compensateManage(pageIndex, Constant.PAGESIZE,
                StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId()
                ,compensateStartTime,compensateEndTime,orderNo);
        RetrofitManager.create(MshApi.class)
                .compensateManage(params)
                .compose(RxUtils.<CompensationBean>apiChildTransformer())
                .as(mView.<CompensationBean>bindAutoDispose())
                .subscribe(new ApiObserver<CompensationBean>(mView,true,true) {
                    @Override
                    public void onNext(CompensationBean compensationBean) {
                        // A refresh (or a first page after a failed refresh) replaces the rows. A load-more
                        // appends to them.
                        if (isRefresh || pageIndex == 1){
                            list.clear();
                        }
                        list.addAll(compensationBean.getDataList());
                        mView.update(compensationBean,list);
                        // More pages are reported only when the page came back full. For example,
                        // with a page size of 20, a page of 20 rows gives true and a page of 7
                        // gives false.
                        mView.hasLoadMore(compensationBean.getDataList().size() ==  Constant.PAGESIZE,compensationBean.getDataList().size());
                        // On page 1 the load-more state is reset only when rows arrived. An empty
                        // first page only ends the refresh.
                        if (pageIndex == 1) {
                            if (compensationBean.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            }else {
                                mView.refreshComplete();
                            }
                        }else {
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // pageIndex is left as it was, and the view is told whether the failed
                        // call was a refresh.
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
