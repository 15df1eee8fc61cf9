package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.PrinterConfigBean;

import java.util.List;

/**
 * Shipping: loads the logistics companies, sends the delivery details and opens the scanner screen.
 */
public interface PrinterConfigContract {
    interface View extends BaseView {

        void upDateDetails(List<PrinterConfigBean.DataListBean> dataList);

        void resultUpDateStatus(String postion, String activityType);
    }

    interface Presenter {

        void getDetails( );

        void updateDeliveryStatus(String postion, String activityType, String orderNo, String logisticsCompany, String logisticsNo);

        void toScanerCodeActivity();
    }
}
