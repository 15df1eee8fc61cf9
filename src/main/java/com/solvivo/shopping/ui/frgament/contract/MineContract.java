/*
 * Pairs an account screen view with a presenter that opens account and info screens, logs out and
 * loads shop details; refreshComplete is called after that load either succeeds or fails.
 */
package com.solvivo.shopping.ui.frgament.contract;

import android.widget.TextView;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.MineDetailsBean;

public interface MineContract {
    public interface View extends BaseView {

        void refreshComplete();

        void upDateShopInfo(MineDetailsBean mineDetailsBean);
    }

    public interface  Presenter{
        void toChangePhone(String phone);

        void toChangePwd(String phone);

        void toSetVioce();

        void toAbout();

        void toAgreement();

        void toPrivacy();

        void toLoginOut(TextView tvLogout);

        void getShopInfo();
    }

}
