/*
 * MVP contract for the account check before password recovery: the presenter takes an account, and
 * the view receives the phone that was found along with the account.
 */
package com.solvivo.shopping.ui.activity.login.contract;

import com.solvivo.shopping.base.BaseView;

public interface ForgetBeforeContract {

    interface Presenter  {

        void toCheckAccount(String account);
    }

    interface View  extends BaseView {
        void successForgetBefore(String phone, String account);

    }

}
