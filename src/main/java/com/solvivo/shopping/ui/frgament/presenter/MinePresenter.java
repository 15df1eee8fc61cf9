/*
 * Handles the account screen's actions: it opens the phone and password change screens and three
 * web pages, logs out through the login API, and loads shop details through the shop API.
 * Navigation passes a single string to the started screen, either the phone number or a page
 * address. Logout touches local account state only after the server call succeeds, then announces
 * it on the event bus. Shop loading ends the view's refresh state on both success and failure.
 */
package com.solvivo.shopping.ui.frgament.presenter;

import android.widget.TextView;

import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.MineDetailsBean;
import com.solvivo.shopping.event.LoginOutEvent;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.HttpResult;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.mine.ChangePhoneAct;
import com.solvivo.shopping.ui.activity.mine.ChangePwdAct;
import com.solvivo.shopping.ui.activity.web.CommonWebViewActivity;
import com.solvivo.shopping.ui.frgament.contract.MineContract;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ToastUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter{
    public MinePresenter(MineContract.View mView) {
        super(mView);
    }
    //修改手机号
    @Override
    public void toChangePhone(String phone) {
        // The current phone number is passed as the screen's string argument.
        mView.startActString(ChangePhoneAct.class,phone);
    }
    //修改密码
    @Override
    public void toChangePwd(String phone) {
        mView.startActString(ChangePwdAct.class,phone);
    }
    //声音提醒
    @Override
    public void toSetVioce() {

    }
    //关于我们
    @Override
    public void toAbout() {
        // The web view screen receives the page address as its string argument.
        mView.startActString(CommonWebViewActivity.class, "https://h5.shop.example/app-xcx-h5/#/aboutOfBusiness/?type=shopping");
    }
    //用户协议
    @Override
    public void toAgreement() {
        mView.startActString(CommonWebViewActivity.class,"https://h5.shop.example/app-xcx-h5/#/registerOfBusiness/?type=shopping");
    }
    //隐私政策
    @Override
    public void toPrivacy() {
        mView.startActString(CommonWebViewActivity.class,"https://h5.shop.example/app-xcx-h5/#/agreementOfBusiness/?type=shopping");
    }
    //退出登录
    @Override
    public void toLoginOut(final TextView tvLogout) {

        // The logout body carries no account fields, and the request goes to the login API rather
        // than the shop API.
        RequestBody param = PackagePostData.updateLogOutForApp();
        RetrofitManager.create(LoginApi.class)
                .updateLogOutForApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<HttpResult>(mView,false,true) {
                    @Override
                    public void onNext(HttpResult result) {
                        // The TextView and a completion runnable are handed to
                        // AccountHelper.logout; the runnable shows a long toast and posts
                        // LoginOutEvent so other event bus subscribers can react.
                        AccountHelper.logout(tvLogout, new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("退出成功");
                                EventBus.getDefault().post(new LoginOutEvent());
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Delegates to the base observer's error handling; no local account state
                        // has been changed at this point.
                        super.onError(e);
                    }
                });

    }
    //获取店铺信息
    @Override
    public void getShopInfo() {
        // Falls back to an empty corp id when none is stored.
        RequestBody param = PackagePostData.queryCorpInfo(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .queryAccountInfo(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<MineDetailsBean>(mView,true,true) {
                    @Override
                    public void onNext(MineDetailsBean mineDetailsBean) {
                        mView.upDateShopInfo(mineDetailsBean);
                        // The refresh state is ended after the details are shown, and the error
                        // path ends it too.
                        mView.refreshComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.refreshComplete();
                    }
                });

    }
}
