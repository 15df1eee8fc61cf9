package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.ManagementAnalsisBean;

/**
 * Requests management data of one type between two times. The view receives a single bean.
 */
public interface TableManageContract {
    interface View extends BaseView {
        void upDate(ManagementAnalsisBean bean );
    }

    interface Presenter {
        void getManagementData(String type,String startTime,String endTime);

    }
}
