/*
 * Declares order queries over a time range. The presenter loads a page. The view receives rows,
 * paging state and refresh or error signals.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.BillDatailsBean;

import java.util.List;

public interface QueryOrderContract {

    interface View extends BaseView {

        void refreshComplete();
        void upDateError(boolean isRefresh);
        /**
         * Reuses the bill-detail row type for order rows.
         */
        void update( List<BillDatailsBean.DataListBean> dataListBeans);
        void hasLoadMore(boolean hasMore, Integer pageSize);
        void loadMoreComplete();

    }

    interface Presenter {
        void getCateringBillInfoList(final boolean isRefresh, String startTime, String endTime);
    }
}
