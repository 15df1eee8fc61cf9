/*
 * MVP contract for login: the presenter handles login, the forget-password screen, the agreement
 * pages and two toggles. The view redraws password visibility and the agreement state.
 */
package com.solvivo.shopping.ui.activity.login.contract;

import com.solvivo.shopping.base.BaseView;

public interface LoginContract {

    interface Presenter  {

        void toLogin(String userName, String password, String systemFlag, boolean isAgreeInfo);

        void toForgetPwd();

        void toPwdType(boolean isShow);

        void toAgree(boolean isAgree);

        void toAgreement();

        void toPrivacy();
    }

    interface View  extends BaseView {

        void upDatePwdType(boolean isShow);

        void upDateAgree(boolean isAgree);

    }

}
