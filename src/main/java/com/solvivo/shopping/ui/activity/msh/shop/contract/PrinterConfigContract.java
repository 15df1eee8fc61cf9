package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.PrinterConfigBean;

import java.util.List;

/**
 * Printer setup: loads printer details, sends a print status request and opens the scanner screen.
 */
public interface PrinterConfigContract {
    interface View extends BaseView {

        void upDateDetails(List<PrinterConfigBean.DataListBean> dataList);

        void resultUpDateStatus(String orderId, String result);
    }

    interface Presenter {

        void getDetails( );

        void getDeliveryStatus(String printerId, String billId, String totalPrice, String printerType, String type);

        void toScanerCodeActivity();
    }
}
