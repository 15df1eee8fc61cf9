/*
 * Pairs a presenter that starts a payment from a request body and a type with a view told of
 * success or an ApiException.
 */
package com.solvivo.shopping.comm;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.http.ApiException;

import okhttp3.RequestBody;

public interface IPayContract {

    interface Presenter{
        void pay(RequestBody body, int type);
    }

    interface PayView extends BaseView{
        void onSuccess();
        void onError(ApiException ex);
    }

}
