/*
 * Loads the order list one page at a time and keeps every fetched page in one accumulated list.
 * getOrderList builds a request from the account's corp id, the current page number and the
 * filters, then subscribes to the API. On success it merges the page and drives the view's paging
 * callbacks. The list and pageIndex persist across calls, so a refresh resets them and a load-more
 * call continues from them.
 */
package com.solvivo.shopping.ui.frgament.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.AllOrderBean;
import com.solvivo.shopping.bean.AllOrderParentBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.frgament.contract.AllOrderContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AllOrderPresenter extends BasePresenter<AllOrderContract.View> implements AllOrderContract.Presenter{

    /**
     * Accumulated rows from page 1 onward; the same instance is handed to the view on every
     * update.
     */
    List<AllOrderBean> list=new ArrayList<>();

    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed page is requested again on the next call.
     */
    private int pageIndex=1;

    public AllOrderPresenter(AllOrderContract.View mView) {
        super(mView);
    }
    //获取订单
    @Override
    public void getOrderList(final boolean isRefresh, String orderTimeStart, String orderTimeEnd, String searchName, String status, String onlineOrderFlag, String orderSource) {
        if (isRefresh){
            pageIndex=1;
        }
        // An empty or null corp id is sent as an empty string.
        RequestBody param = PackagePostData.queryOrderListForBusinessApp(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId()
        ,pageIndex, Constant.PAGESIZES, orderTimeStart, orderTimeEnd,searchName , status, onlineOrderFlag, orderSource);
        RetrofitManager.create(MshApi.class)
                .queryOrderListForBusinessApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<AllOrderParentBean>(mView,true,true) {
                    @Override
                    public void onNext(AllOrderParentBean orderParentBean) {
                        // A refresh or a page-1 response replaces the existing rows instead of
                        // appending to them.
                        if(isRefresh || pageIndex == 1){
                            list.clear();
                        }
                        list.addAll(orderParentBean.getDataList());
                        mView.update(list);
                        // Only a full page, with exactly Constant.PAGESIZES rows, signals that
                        // more may follow; a shorter or empty page ends paging.
                        mView.hasLoadMore(orderParentBean.getDataList().size() == Constant.PAGESIZES, orderParentBean.getDataList().size());
                        // On page 1, loadMoreComplete is also called, but only when rows arrived;
                        // an empty first page just ends the refresh.
                        if(pageIndex == 1) {
                            if (orderParentBean.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }

                        } else {
                            mView.loadMoreComplete();
                        }
                        // After page 1 succeeds this becomes 2, so the next non-refresh call
                        // requests page 2.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
