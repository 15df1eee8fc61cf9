/*
 * Loads the line items of one bill page by page, filtered by bill id and a settlement date range.
 * The request is scoped to the current user's corp id, which is sent as an empty string when it is
 * null or empty. Rows accumulate in list across pages, and the whole list goes to the view after
 * each response. pageIndex resets to 1 on refresh and moves forward once per received page. On
 * failure the presenter closes the refresh or load-more indicator itself.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.BillDatailsBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.BillDetailsContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BillDetialsPresenter extends BasePresenter<BillDetailsContract.View> implements BillDetailsContract.Presenter {
    public BillDetialsPresenter(BillDetailsContract.View view) {
        super(view);
    }

    /**
     * Items from every page since the last first-page load.
     */
    List<BillDatailsBean.DataListBean> list = new ArrayList<>();
    private int pageIndex = 1;

    /**
     * Example: isRefresh true requests page 1. A response of PAGESIZE rows replaces list, reports
     * that more are available and sets pageIndex to 2 for the next load-more.
     */
    @Override
    public void getDetailsList(boolean isRefresh,String billId,String settlementTimeStart,String settlementDateEnd) {

        if (isRefresh) {
            pageIndex = 1;
        }
        RequestBody body = PackagePostData.queryBillInfoList(pageIndex, Constant.PAGESIZE, StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" :
                AccountHelper.getUser().getCorpId(),billId,settlementTimeStart,settlementDateEnd);
        RetrofitManager.create(MshApi.class)
                .queryBillInfoList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<BillDatailsBean>(mView, true, true) {
                               @Override
                               public void onNext(BillDatailsBean billDatailsBean) {
                                   // A first page replaces the rows even when isRefresh is false.
                                   // This happens when the last refresh failed before pageIndex
                                   // could advance.
                                   if (isRefresh || pageIndex == 1) {
                                       list.clear();
                                   }
                                   list.addAll(billDatailsBean.getDataList());
                                   mView.update(list);
                                   mView.hasLoadMore(billDatailsBean.getDataList().size() == Constant.PAGESIZE,billDatailsBean.getDataList().size());
                                   if (pageIndex == 1) {
                                       if (billDatailsBean.getDataList().size() == 0) {
                                           mView.refreshComplete();
                                       } else {
                                           mView.refreshComplete();
                                           mView.loadMoreComplete();
                                       }
                                   } else {
                                       mView.loadMoreComplete();
                                   }
                                   pageIndex++;

                               }

                               // list and pageIndex stay unchanged, so the next load-more asks for
                               // the same page.
                               @Override
                               public void onError(ApiException e) {
                                   if (isRefresh) {
                                       mView.refreshComplete();
                                   } else {
                                       mView.loadMoreComplete();
                                   }
                               }
                           }
                        );
    }
    }
