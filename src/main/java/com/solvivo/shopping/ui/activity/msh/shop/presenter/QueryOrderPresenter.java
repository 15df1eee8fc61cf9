/*
 * Loads the corp's bill records one page at a time for a start and end time and passes the merged
 * rows to the view. getCateringBillInfoList swaps fixed label text for empty strings and builds a
 * request from pageIndex and Constant.PAGESIZE. On success it merges the page into list and
 * reports whether more pages may exist. pageIndex is reset by a refresh and advanced only by a
 * successful page, so load-more requests follow on from the last page that loaded.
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
import com.solvivo.shopping.ui.activity.msh.shop.contract.QueryOrderContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class QueryOrderPresenter extends BasePresenter<QueryOrderContract.View> implements QueryOrderContract.Presenter {
    /**
     * Bill rows loaded so far. The same instance goes to the view on every update.
     */
    List<BillDatailsBean.DataListBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;

    public QueryOrderPresenter(QueryOrderContract.View view) {
        super(view);
    }

    @Override
    public void getCateringBillInfoList(boolean isRefresh,String startTime,String endTime) {
        if (isRefresh){
            pageIndex = 1;
        }
        // A start or end argument equal to the fixed label is sent as an empty string. A null
        // argument throws NullPointerException at equals.
        if (startTime.equals("开始时间")){
            startTime = "";
        }

        if (endTime.equals("结束时间")){
            endTime = "";
        }
        // The corp id is an empty string when the user's id is empty or null. The fourth argument
        // is always an empty string.
        RequestBody params = PackagePostData.queryBillInfoList(pageIndex, Constant.PAGESIZE,
                StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId(),"",startTime,endTime);
        RetrofitManager.create(MshApi.class)
                .queryBillInfoList(params)
                .compose(RxUtils.<BillDatailsBean>apiChildTransformer())
                .as(mView.<BillDatailsBean>bindAutoDispose())
                .subscribe(new ApiObserver<BillDatailsBean>(mView,true,true) {
                    @Override
                    public void onNext(BillDatailsBean queryOrderBean) {
                        // A refresh (or a first page after a failed refresh) replaces the rows. A load-more
                        // appends to them.
                        if (isRefresh || pageIndex == 1){
                            list.clear();
                        }
                        list.addAll(queryOrderBean.getDataList());
                        mView.update(list);
                        // Load-more stays enabled only after a full page. For example, with a page
                        // size of 20, 20 rows enable it and 3 rows disable it.
                        mView.hasLoadMore(queryOrderBean.getDataList().size() == Constant.PAGESIZE,queryOrderBean.getDataList().size());
                        // Unlike the dish and compensation screens, page 1 always resets both
                        // refresh and load-more, even when it is empty.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        }else {
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // pageIndex stays put, so the next load-more asks for the same page again.
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
