/*
 * Pairs view callbacks with presenter actions for changing the account phone: requesting a code,
 * toggling password visibility and submitting the new number.
 */
package com.solvivo.shopping.ui.activity.mine.contract;

import com.solvivo.shopping.base.BaseView;

public interface ChangePhoneContract {

    interface View extends BaseView {
        void upDateCode();
        void upDatePwdType(boolean isShow);
        void Success();
    }

    interface Presenter {
        void toGetCode(String userPhone, String appName, String systemFlag, String type, String serialNumber);
        void toPwdType(boolean isShow);
        void toSetPhone(String phone, String code, String pwd);
    }
}
