/*
 * Drives the home screen: it opens the message screen and fetches two values from the API, the
 * unread-message number and today's data summary, each scoped to the logged-in account's corp id.
 * Both fetches follow the same pattern. Each builds a request body, subscribes with an observer
 * bound to the view, and then either passes the parsed bean to the view or signals an error.
 */
package com.solvivo.shopping.ui.frgament.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.MessageNumberBean;
import com.solvivo.shopping.bean.TodayDataBean;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.message.MessageAct;
import com.solvivo.shopping.ui.frgament.contract.HomeContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter{

    public HomePresenter(HomeContract.View mView) {
        super(mView);
    }
    //消息
    @Override
    public void toMessage() {
        // No extras are passed to the message screen.
        mView.startAct(MessageAct.class,null);
    }
    //获取未读消息
    @Override
    public void getMessageCount() {
        // A null or empty corp id is replaced by an empty string before the request is built.
        RequestBody param = PackagePostData.queryNoticeNum(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())? "" : AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .queryNoticeNum(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<MessageNumberBean>(mView,true,true) {
                    @Override
                    public void onNext(MessageNumberBean messageNumberBean) {
                        mView.upDateMessage(messageNumberBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures of either fetch share this one view callback, so the view
                        // cannot tell which request failed.
                        mView.upDateError();
                    }
                });

    }

    @Override
    public void getTodayData() {
        // Uses the same corp id fallback as the message count request.
        RequestBody param = PackagePostData.queryDataCount(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())? "" : AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .queryDataCount(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<TodayDataBean>(mView,true,true) {
                    @Override
                    public void onNext(TodayDataBean todayDataBean) {
                        mView.upTodayData(todayDataBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError();
                    }
                });
    }
}
