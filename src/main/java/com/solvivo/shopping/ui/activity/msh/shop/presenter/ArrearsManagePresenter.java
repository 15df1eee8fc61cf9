/*
 * Loads the corp balance-sheet list page by page and keeps the rows received so far in list. A
 * refresh resets pageIndex to 1. Each successful response clears list on a first page, appends its
 * rows, gives the view both the raw ArrearsBean and the accumulated list, and advances pageIndex.
 * A failure only reports to the view and leaves list and pageIndex unchanged.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.ArrearsBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.ArrearsManageContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ArrearsManagePresenter extends BasePresenter<ArrearsManageContract.View> implements ArrearsManageContract.Presenter {
    public ArrearsManagePresenter(ArrearsManageContract.View view) {
        super(view);
    }

    List<ArrearsBean.DataListBean> list = new ArrayList<>();
    private int pageIndex = 1;

    /**
     * No corp id is sent; the four filters go straight into the request. Example: a full page of
     * Constant.PAGESIZE rows sets hasLoadMore to true and moves pageIndex from 1 to 2.
     */
    @Override
    public void getBalanceSheetList(boolean isRefresh, String balanceType, String status, String createTime, String isStatus) {
        if (isRefresh) {
            pageIndex = 1;
        }
        RequestBody body = PackagePostData.queryCorpBalanceSheetList(pageIndex, Constant.PAGESIZE, balanceType, status, createTime, isStatus);
        RetrofitManager.create(MshApi.class)
                .queryCorpBalanceSheetList(body)
                .compose(RxUtils.apiChildTransformer())

                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ArrearsBean>(mView, true, true) {
                    @Override
                    public void onNext(ArrearsBean arrearsBean) {
                        if (isRefresh || pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(arrearsBean.getDataList());
                        mView.update(arrearsBean,list);
                        mView.hasLoadMore(arrearsBean.getDataList().size() == Constant.PAGESIZE,arrearsBean.getDataList().size());
                        // An empty first page closes only the refresh indicator; otherwise both
                        // indicators are closed.
                        if (pageIndex == 1) {
                            if (arrearsBean.getDataList().size() == 0) {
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

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });

    }
}
