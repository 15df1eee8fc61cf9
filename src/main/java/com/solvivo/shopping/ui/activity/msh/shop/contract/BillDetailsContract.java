package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.BillDatailsBean;

import java.util.List;

/**
 * Paged bill-detail list for one bill. Unlike the other list contracts, it has no upDateError
 * callback.
 */
public interface BillDetailsContract {
    interface View extends BaseView {
        void refreshComplete();
        void update(List<BillDatailsBean.DataListBean> dataListBeans);
        void hasLoadMore(boolean hasMore, Integer pageSize);
        void loadMoreComplete();

    }

    interface Presenter {
        void getDetailsList(final boolean isRefresh, String billId,String settlementTimeStart, String settlementTimeEnd);

    }
}
