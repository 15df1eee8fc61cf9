/*
 * Drives a paged stall list and the status-change and delete actions on it. getQueryStallList
 * keeps the rows shown so far in list and the next page to ask for in pageIndex. A refresh resets
 * the page to 1, and each successful response replaces or extends list, pushes it to the view and
 * advances the page. isUpdateStatus and getDeleteStallInfo report success to the view. On an error
 * with code "52", they start a refresh of the list themselves.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.AdminStallBean;
import com.solvivo.shopping.bean.CommonDataList;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.AdminStallContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AdminStallPresenter extends BasePresenter<AdminStallContract.View> implements AdminStallContract.Presenter{
      /**
       * Rows accumulated across pages; they are cleared only when a first page arrives.
       */
      List<AdminStallBean> list = new ArrayList<>();
      /**
       * Page number the next request asks for. It starts at 1 and moves on only after a page is
       * received, so a failed load-more asks for the same page again.
       */
      private int pageIndex = 1;

    public AdminStallPresenter(AdminStallContract.View view) {
        super(view);
    }

    /**
     * Example: with a page size of N, a refresh requests page 1. If N rows come back, hasLoadMore
     * gets true and pageIndex becomes 2, so the next call without isRefresh appends page 2. A
     * shorter page tells the view there is nothing more. A null or empty corp id is sent as an
     * empty string.
     */
    @Override
    public void getQueryStallList(boolean isRefresh, String stallName, String corpName, String stallStatus) {
           if (isRefresh) {
               pageIndex = 1;
           }
        RequestBody body =  PackagePostData.queryStallList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" :
                AccountHelper.getUser().getCorpId(),pageIndex, Constant.PAGESIZE,stallName,corpName,stallStatus,"9");
        RetrofitManager.create(MshApi.class)
                .queryStallList(body)
                .compose(RxUtils.apiChildTransformer())

                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<AdminStallBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<AdminStallBean> stallPage) {
                        // Rows are replaced on refresh (or a first page after a failed refresh) and
                        // appended on load-more, so the view always gets the full accumulated list.
                        if (isRefresh || pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(stallPage.getDataList());
                        mView.update(list);
                        mView.hasLoadMore(stallPage.getDataList().size() == Constant.PAGESIZE,stallPage.getDataList().size());
                        // An empty first page ends only the refresh indicator; a non-empty one
                        // ends both indicators.
                        if (pageIndex == 1) {
                            if (stallPage.getDataList().size() == 0) {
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
                        // Only the view is told, with isRefresh; list and pageIndex keep their
                        // values.
                        mView.upDateError(isRefresh);
                    }
                });


    }

    /**
     * Changes one stall's status. On success the view gets back the row position and the status
     * that was requested, not a value read from the response.
     */
    @Override
    public void isUpdateStatus(int position,String stallId, String stallStatus) {

        RequestBody body =  PackagePostData.updateStallInfoStatus(stallId,stallStatus);
        RetrofitManager.create(MshApi.class)
                .updateStallInfoStatus(body)
                .compose(RxUtils.apiChildTransformer())

                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        mView.isUpdate(position,stallStatus);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Error code "52" triggers a fresh load of page 1 with empty name, corp
                        // name and status filters.
                        if (e.getCode().equals("52")) {
                            getQueryStallList(true,"","","");
                        }
                    }
                });


    }

    @Override
    public void getDeleteStallInfo(String stallId) {

        RequestBody body = PackagePostData.deleteStallInfo(stallId);
        RetrofitManager.create(MshApi.class)
                .deleteStallInfo(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object object) {
                        mView.deleteSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Error code "52" reloads page 1, here with null name and corp filters and
                        // status "4".
                        if (e.getCode().equals("52")) {
                            getQueryStallList(true,null,null,"4");
                        }

                    }
                });



    }
}
