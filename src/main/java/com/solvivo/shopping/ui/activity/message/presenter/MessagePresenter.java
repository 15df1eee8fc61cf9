/*
 * Loads message pages for the message screen and keeps every loaded row in one list, which it
 * hands to the view after each page. pageIndex is the next page to request. A refresh sets it to
 * 1, each successful page adds 1, and a failed request leaves it as it is, so the next load asks
 * for the same page again. Each request carries the current user's corp id, or "" when that id is
 * null or empty.
 */
package com.solvivo.shopping.ui.activity.message.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.CommonDataList;
import com.solvivo.shopping.bean.MessageBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.message.contract.MessageContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    /**
     * Passed to the view on every update. It is cleared for page 1 and appended to for later
     * pages.
     */
    List<MessageBean> list = new ArrayList<>();

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    /**
     * Starts at 1, so the first load, refresh or not, clears the list.
     */
    private int pageIndex = 1;

    @Override
    public void getMessageList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        RequestBody requestBody = PackagePostData.queryNoticeList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(), pageIndex, Constant.PAGESIZE);
        RetrofitManager.create(MshApi.class).queryNoticeList(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<MessageBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<MessageBean> page) {
                        // For example, a refresh after pages 1 and 2 have loaded resets pageIndex
                        // to 1, so the old rows are dropped before page 1 is added again.
                        if (isRefresh || pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(page.getDataList());
                        mView.update(list);
                        // A full page means more may follow. With PAGESIZE 20, a page of 20 keeps
                        // load-more on and a page of 7 turns it off.
                        mView.hasLoadMore(page.getDataList().size() == Constant.PAGESIZE, page.getDataList().size());
                        // On page 1 with rows, both spinners end. On page 1 with no rows, only the
                        // refresh spinner ends. Later pages end only the load-more spinner.
                        if (pageIndex == 1) {
                            if (page.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Incremented only after a successful page. For example, page 1 leaves
                        // pageIndex at 2 for the next load-more.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the spinner is stopped; the list and pageIndex keep their values.
                        mView.upDateError(isRefresh);
                    }
                });
    }

}
