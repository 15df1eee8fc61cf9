package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.CompensationBean;
import com.solvivo.shopping.bean.CompensationChildBean;

import java.util.List;

/**
 * Compensation list filtered by date range and order number. update passes the parent bean
 * together with its child rows.
 */
public interface CompensationContract {
    interface View extends BaseView {
        void refreshComplete();
        void upDateError(boolean isRefresh);
        void update(  CompensationBean compensationBean, List<CompensationChildBean> dataList);
        void hasLoadMore(boolean hasMore, Integer pageSize);
        void loadMoreComplete();

    }

    interface Presenter {
        void getSateManage( final boolean isRefresh,  String compensateStartTime,  String compensateEndTime,  String orderNo);
    }
}
