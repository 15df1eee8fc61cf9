/*
 * Issues the order details screen's three network calls and routes each result back to the view or
 * to the event bus. Each call builds a request body and sends it through the MshApi service. It
 * then applies the shared API transformer, binds the subscription to the view, and handles the
 * result in an ApiObserver. Loaded products are copied into one shared list, which is handed to
 * the view on every load.
 */
package com.solvivo.shopping.ui.activity.msh.order.presenter;

import com.solvivo.shopping.api.MshApi;
import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.bean.OrderDetailsBean;
import com.solvivo.shopping.event.MessageEvent;
import com.solvivo.shopping.http.ApiException;
import com.solvivo.shopping.http.PackagePostData;
import com.solvivo.shopping.http.RetrofitManager;
import com.solvivo.shopping.rx.ApiObserver;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.ui.activity.msh.order.contract.OrderDetailsContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {
    public OrderDetailsPresenter(OrderDetailsContract.View view) {
        super(view);
    }

    /**
     * The same list instance is reused across loads: it is cleared and refilled, so a view that
     * keeps the reference always sees the newest products.
     */
    List<OrderDetailsBean.ProductBean> list=new ArrayList<>();

    @Override
    public void getDetails(String orderNumber) {
        RequestBody requestBody = PackagePostData.queryShopOrderInfo(orderNumber);
        RetrofitManager.create(MshApi.class)
                .queryShopOrderInfo(requestBody)
                .compose(RxUtils.<OrderDetailsBean>apiChildTransformer())
                .as(mView.<OrderDetailsBean>bindAutoDispose())
                .subscribe(new ApiObserver<OrderDetailsBean>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        list.clear();
                        // getProduct() must not return null, since ArrayList.addAll throws
                        // NullPointerException on a null collection.
                        list.addAll(bean.getProduct());
                        // The view gets the whole bean plus the refilled product list; products
                        // appear in the order the response lists them.
                        mView.upDateDetails(bean,list);
                    }
                });
    }

    @Override
    public void setMessageType(String messageId, final int position) {
        RequestBody requestBody = PackagePostData.updateOrderMessageCorp(messageId);
        RetrofitManager.create(MshApi.class)
                .updateOrderMessageCorp(requestBody)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,false) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // On success, broadcasts the message id and the position the caller passed
                        // in, so subscribers elsewhere can update that entry; nothing is posted
                        // when the call fails.
                        EventBus.getDefault().post(new MessageEvent(messageId,position));
                    }
                });
    }

    @Override
    public void setPrintInfo(String orderNumber) {
        RequestBody requestBody = PackagePostData.ylyPrintStrategy(orderNumber);
        RetrofitManager.create(MshApi.class)
                .ylyPrintStrategy(requestBody)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        // Unlike the other two calls, a print failure is shown to the user as the
                        // exception's text.
                        mView.toast(e.toString());
                    }

                    @Override
                    public void onNext(Object bean) {
                        // The toast text reports that printing succeeded.
                        mView.toast("打印成功");
                    }
                });
    }
}
