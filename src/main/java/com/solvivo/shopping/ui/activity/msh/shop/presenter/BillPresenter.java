/*
 * Serves the bill list: a paged bill query plus two single actions, confirming a bill and checking
 * the corp's balance sheet. getBillList keeps accumulated rows in list and the next page number in
 * pageIndex. It resets to page 1 on refresh and advances after each received page. getConfirmBill
 * and getTEXT each post one request and forward the result to one view callback; their errors are
 * not passed on.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.BillBean;
import com.solvivo.shopping.bean.BillcommentBean;
import com.solvivo.shopping.bean.CommonDataList;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.BillContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BillPresenter extends BasePresenter<BillContract.View> implements BillContract.Presenter {
    public BillPresenter(BillContract.View view) {
        super(view);
    }

    List<BillBean> list = new ArrayList<>();
    private int pageIndex = 1;

    /**
     * billDateStart and billDateEnd must be non-null, since equals is called on them. Example: a
     * refresh with a full page of PAGESIZE bills shows them and sets pageIndex to 2.
     */
    @Override
    public void getBillList(boolean isRefresh, String billDateStart, String billDateEnd, String status) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // When a date argument equals the fixed label text instead of a date, an empty string is
        // sent in its place.
        String billTimeStart = billDateStart.equals("开始时间") ? "" : billDateStart;
        String billTimeEnd = billDateEnd.equals("结束时间") ? "" : billDateEnd;
        RequestBody body = PackagePostData.queryBillList(pageIndex, Constant.PAGESIZE, billTimeStart, billTimeEnd,status);
        RetrofitManager.create(MshApi.class)
                .queryBillList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<BillBean>>(mView, true, true) {
                               @Override
                               public void onNext(CommonDataList<BillBean> billPage) {
                                   if (isRefresh || pageIndex == 1) {
                                       list.clear();
                                   }
                                   list.addAll(billPage.getDataList());
                                   mView.update(list);
                                   mView.hasLoadMore(billPage.getDataList().size() == Constant.PAGESIZE,billPage.getDataList().size());
                                   // A first page, empty or not, closes both the refresh and the
                                   // load-more indicators.
                                   if (pageIndex == 1) {
                                       mView.refreshComplete();
                                       mView.loadMoreComplete();
                                   } else {
                                       mView.loadMoreComplete();
                                   }
                                   pageIndex++;
                               }

                               @Override
                               public void onError(ApiException e) {
                                   // The view learns whether the failed load was a refresh.
                                   // pageIndex is not advanced, so a retry asks for the same page.
                                   mView.upDateError(isRefresh);
                               }
                           }
                );
    }

    /**
     * Confirms one bill by id; ConfirmBillSuccess runs only after a successful response.
     */
    @Override
    public void getConfirmBill(String billId) {

        RequestBody body = PackagePostData.updateConfirmBill(billId);
        RetrofitManager.create(MshApi.class)
                .updateConfirmBill(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object o) {
                        mView.ConfirmBillSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });


    }

    /**
     * Checks the balance sheet of the current user's corp, using an empty string when its id is
     * null or empty. billId is not sent; it is only handed to upDataText together with the result.
     */
    @Override
    public void getTEXT(String billId) {
        RequestBody bodys = PackagePostData.checkBalanceSheet(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .checkBalanceSheet(bodys)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<BillcommentBean>(mView, true, true) {
                    @Override
                    public void onNext(BillcommentBean billcommentBean) {

                        mView.upDataText(billcommentBean, billId);

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }
}
