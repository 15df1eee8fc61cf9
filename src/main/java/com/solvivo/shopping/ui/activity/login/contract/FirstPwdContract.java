/*
 * MVP contract for changing a password: the presenter takes the old password, the new one and its
 * repeat, and the view is a plain BaseView.
 */
package com.solvivo.shopping.ui.activity.login.contract;

import com.solvivo.shopping.base.BaseView;

public interface FirstPwdContract {

    interface Presenter  {

        void toSetPwd(String pwd, String newPwd, String pwdAgain);
    }

    interface View  extends BaseView {

    }

}
