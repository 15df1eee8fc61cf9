/*
 * Pairs a view and a presenter for a paged, filtered order list; the presenter fetches pages and
 * reports the results back through the view callbacks.
 */
package com.solvivo.shopping.ui.frgament.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.AllOrderBean;

import java.util.List;

public interface AllOrderContract {
    interface View extends BaseView {

        void upDateError(boolean isRefresh);

        void update(List<AllOrderBean> list);

        /**
         * Receives whether another page may exist and how many rows the latest page held.
         */
        void hasLoadMore(boolean hasLoadMore, Integer dataSize);

        void refreshComplete();

        void loadMoreComplete();
    }

    interface  Presenter{
        void getOrderList(final boolean isRefresh, final String orderTimeStart, final String orderTimeEnd, final String searchName, final String status, final String onlineOrderFlag, final String orderSource);
    }


}
