/*
 * Loads shop appraisals page by page for the current user's corp, filtered by grade and a
 * creation-time range. Rows collect in list across pages, and the whole list is sent to the view
 * after each response. pageIndex returns to 1 on refresh and advances by one for every page
 * received. On error the view is told through upDateError, and the paging state stays as it was.
 */
package com.solvivo.shopping.ui.activity.msh.shop.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.CommentBean;
import com.solvivo.shopping.bean.CommonDataList;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.shop.contract.CommentManageContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CommentManagePresenter extends BasePresenter<CommentManageContract.View> implements CommentManageContract.Presenter{
    public CommentManagePresenter(CommentManageContract.View view) {
        super(view);
    }
    List<CommentBean> list = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * createTimeStart and createTimeEnd must not be null. When either equals its fixed label text
     * rather than a date, an empty string is sent instead. A null or empty corp id is likewise
     * sent as an empty string.
     */
    @Override
    public void getCommentLis(boolean isRefresh,String grade, String createTimeStart, String createTimeEnd) {
        if (isRefresh) {
            pageIndex = 1;
        }
        String timestart = createTimeStart.equals("开始时间") ? "" : createTimeStart;
        String timeend = createTimeEnd.equals("结束时间") ? "" : createTimeEnd;
        RequestBody body = PackagePostData.queryShopAppraiseList(pageIndex, Constant.PAGESIZE,StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(),grade,
                timestart,timeend);
        RetrofitManager.create(MshApi.class)
                . queryShopAppraiseList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<CommentBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<CommentBean> commentBean) {
                        // Refresh (or a first page after a failed refresh) replaces the rows; load-more appends
                        // to them.
                        if (isRefresh || pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(commentBean.getDataList());
                        mView.update(list);
                        // Example: a page of exactly PAGESIZE rows reports that more are
                        // available; one row fewer reports the end. The view also receives the row
                        // count.
                        mView.hasLoadMore(commentBean.getDataList().size() == Constant.PAGESIZE,commentBean.getDataList().size());
                        // A first page closes both indicators whether or not it has rows; later
                        // pages close only load-more.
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
                        mView.upDateError(isRefresh);
                    }
                });

    }
}
