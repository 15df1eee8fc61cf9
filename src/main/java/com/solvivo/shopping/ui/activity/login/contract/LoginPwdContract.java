/*
 * MVP contract for resetting a password with an SMS code: the presenter toggles visibility,
 * requests a code and submits. The view reacts to each of those steps.
 */
package com.solvivo.shopping.ui.activity.login.contract;

import com.solvivo.shopping.base.BaseView;

public interface LoginPwdContract {

    interface Presenter  {

        void toPwdType(boolean isShow);

        void toGetCode(String phone);

        void toSetPwd(String userName, String code, String pwd);
    }

    interface View  extends BaseView {
        void upDatePwdType(boolean isShow);

        void upDateCode();

        void successPwd();


    }

}
