/*
 * MVP contract for the splash init call: the presenter sends a JSON payload, and the view receives
 * either the parsed SplashBean or the ApiException.
 */
package com.solvivo.shopping.ui.activity.login.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.SplashBean;
import com.solvivo.shopping.http.ApiException;

public interface SplashContract {

    interface SplashPresenter {

        void init(String jsonData);
    }

    interface SplashView extends BaseView {

        void onInitSuccess(SplashBean splashBean);

        void onInitError(ApiException e);

    }

}
