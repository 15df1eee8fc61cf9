/*
 * Pairs the order details screen's view callback with the presenter requests that load an order,
 * mark a message and trigger printing.
 */
package com.solvivo.shopping.ui.activity.msh.order.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.OrderDetailsBean;

import java.util.List;

public interface OrderDetailsContract {
    interface View extends BaseView {
        void upDateDetails(OrderDetailsBean detail, List<OrderDetailsBean.ProductBean> list);
    }

    interface Presenter {
        void getDetails(String orderNumber);

        void setMessageType(String messageId, int position);

        void setPrintInfo(String orderNumber);
    }
}
