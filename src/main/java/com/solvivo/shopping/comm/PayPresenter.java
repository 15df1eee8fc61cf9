/*
 * Implements the payment presenter on top of BasePresenter, which holds the PayView, while this
 * class keeps its own Context.
 */
package com.solvivo.shopping.comm;

import android.content.Context;

import com.solvivo.shopping.base.BasePresenter;

import okhttp3.RequestBody;

public class PayPresenter extends BasePresenter<IPayContract.PayView> implements IPayContract.Presenter {

    private Context mContext;

    /**
     * The view is handed to BasePresenter, and the context is stored here alongside it.
     */
    public PayPresenter(IPayContract.PayView view, Context context){
        super(view);
        mContext = context;
    }

    @Override
    public void pay(RequestBody body, int type) {
    }

    public void startWXPay(String appId, String partnerId, String prepayid, String nonceStr, String timeStamp, String sign){

    }

    public void startAliPay(final String orderInfo){

    }

}
