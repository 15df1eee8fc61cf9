package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.BillBean;
import com.solvivo.shopping.bean.BillcommentBean;

import java.util.List;

/**
 * Bill list, filtered by fund flow, with a text lookup and confirmation for each bill.
 */
public interface BillContract {

    interface View extends BaseView {
        void refreshComplete();
        void upDateError(boolean update);
        void update(List<BillBean> bean);
        /**
         * Passes the id the text was fetched for along with the bean.
         */
        void upDataText( BillcommentBean billcommentBean,String oderID);
        void hasLoadMore(boolean hasMore, Integer startRow);
        void loadMoreComplete();
        void ConfirmBillSuccess();

    }

    interface Presenter {
        void getBillList(final boolean isRefresh, String startPage, String pageSize, String fundFlow);
        void getTEXT( String merchantBillId);
        void getConfirmBill(String merchantBillId);
    }
}
