/*
 * Looks up logistics for an order number and passes the returned logistics bean to the view.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.LogisticsBean;

public interface ShopExpressContract {
    interface View extends BaseView {

        void upDate(LogisticsBean bean);
    }

    interface Presenter {
        void getLogisticsInfo(String orderNumber  );

    }
}
