/*
 * Mirrors the all-orders contract for a paged order list, with the same view callbacks, but its
 * presenter takes six filters and no order-source argument.
 */
package com.solvivo.shopping.ui.frgament.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.AllOrderBean;

import java.util.List;

public interface TodayOrderContract {
    interface View extends BaseView {

        void upDateError(boolean isRefresh);

        void update(List<AllOrderBean> list);

        void hasLoadMore(boolean hasLoadMore, Integer dataSize);

        void refreshComplete();

        void loadMoreComplete();
    }

    interface  Presenter{
        /**
         * Takes no orderSource; the implementation sends an empty string in its place.
         */
        void getOrderList(final boolean isRefresh, final String orderTimeStart, final String orderTimeEnd, final String searchName, final String status, final String onlineOrderFlag);
    }


}
