/*
 * Declares the arrears list. The presenter loads a page filtered by balance type, status, creation
 * time and a second status value. The view receives the result, paging state and refresh or error
 * signals.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.ArrearsBean;

import java.util.List;

public interface ArrearsManageContract {
    interface View extends BaseView {
        void refreshComplete();
        void upDateError(boolean isRefresh);
        /**
         * Delivers the whole response bean together with its row list, so the view can show
         * summary fields beside the rows.
         */
        void update(ArrearsBean bean,List<ArrearsBean.DataListBean> listBeans);
        /**
         * pageSize is boxed here, unlike the int in AdminStallContract. Implementations must allow
         * for null.
         */
        void hasLoadMore(boolean hasMore, Integer pageSize);
        void loadMoreComplete();

    }

    interface Presenter {
        void getBalanceSheetList(final boolean isRefresh, String balanceType,String status,String createTime,String isStatus);

    }
}
