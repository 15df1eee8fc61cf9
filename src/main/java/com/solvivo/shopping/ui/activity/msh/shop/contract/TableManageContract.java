package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.ManagementAnalsisBean;

/**
 * Requests management data for a shop between two times. The view receives a single bean.
 */
public interface TableManageContract {
    interface View extends BaseView {
        void upDate(ManagementAnalsisBean bean );
    }

    interface Presenter {
        void getManagementData(String shopId,String startTime,String endTime);

    }
}
