/*
 * Loads a paged, filtered order list through the same order-list endpoint and paging logic as the
 * all-orders presenter. Each successful response is merged into a persistent list and reported to
 * the view with load-more and completion signals. The page counter advances only on success. No
 * order-source filter is exposed, so an empty string is sent for it.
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
import com.solvivo.shopping.ui.frgament.contract.TodayOrderContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TodayOrderPresenter extends BasePresenter<TodayOrderContract.View> implements TodayOrderContract.Presenter{

    /**
     * Holds every row received since the last page-1 load; update always passes this same list.
     */
    List<AllOrderBean> list=new ArrayList<>();

    /**
     * Page to request next; it is reset to 1 on refresh and incremented after each successful
     * response.
     */
    private int pageIndex=1;

    public TodayOrderPresenter(TodayOrderContract.View mView) {
        super(mView);
    }
    //获取订单
    @Override
    public void getOrderList(final boolean isRefresh, String orderTimeStart, String orderTimeEnd, String searchName, String status, String onlineOrderFlag) {
        if (isRefresh){
            pageIndex=1;
        }
        RequestBody param = PackagePostData.queryOrderListForBusinessApp(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId()
        ,pageIndex, Constant.PAGESIZES, orderTimeStart, orderTimeEnd,searchName , status, onlineOrderFlag, "");
        RetrofitManager.create(MshApi.class)
                .queryOrderListForBusinessApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<AllOrderParentBean>(mView,true,true) {
                    @Override
                    public void onNext(AllOrderParentBean orderParentBean) {
                        // A refresh or a first-page response replaces the rows rather than
                        // appending to them.
                        if(isRefresh || pageIndex == 1){
                            list.clear();
                        }
                        list.addAll(orderParentBean.getDataList());
                        mView.update(list);
                        // For example, a page shorter than Constant.PAGESIZES, or an empty one,
                        // reports no further pages along with its row count.
                        mView.hasLoadMore(orderParentBean.getDataList().size() == Constant.PAGESIZES, orderParentBean.getDataList().size());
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
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
