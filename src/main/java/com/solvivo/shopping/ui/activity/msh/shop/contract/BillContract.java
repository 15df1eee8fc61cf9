/*
 * The presenter loads a bill page between two bill dates with a status filter, fetches text for
 * one bill and confirms a bill. The view gets the page, paging state, the fetched text with its
 * bill id, and confirmation success.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.BillBean;
import com.solvivo.shopping.bean.BillcommentBean;

import java.util.List;

/**
 * Bill list, filtered by bill date and status, with a text lookup and confirmation for each bill.
 */
public interface BillContract {

    interface View extends BaseView {
        void refreshComplete();
        void upDateError(boolean isRefresh);
        void update(List<BillBean> bean);
        /**
         * The bill id comes with the text, so the view can tell which bill the text belongs to.
         */
        void upDataText( BillcommentBean billcommentBean,String billId);
        void hasLoadMore(boolean hasMore, Integer pageSize);
        void loadMoreComplete();
        void ConfirmBillSuccess();

    }

    interface Presenter {
        /**
         * Both dates and the status are passed as strings.
         */
        void getBillList(final boolean isRefresh, String billDateStart, String billDateEnd, String status);
        void getTEXT( String merchantBillId);
        void getConfirmBill(String merchantBillId);
    }
}
