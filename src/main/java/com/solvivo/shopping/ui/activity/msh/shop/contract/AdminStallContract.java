/*
 * Declares the stall administration list. The presenter loads a filtered page, switches a stall's
 * status and deletes a stall. The view receives the list, paging state, deletion success and
 * single-row status changes.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.AdminStallBean;

import java.util.List;

public interface AdminStallContract {
    interface View extends BaseView {

        void refreshComplete();

        void upDateError(boolean isRefresh);

        void update(List<AdminStallBean> AdminStallBeans);

        /**
         * Carries a list position with the new status, so the view can change one row without
         * reloading the list.
         */
        void isUpdate(int position,String stallStatus);

        void deleteSuccess();

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, int pageSize);


    }

    interface Presenter {

        /**
         * The filters are all passed as strings.
         */
        void getQueryStallList(boolean isRefresh, String stallName, String corpName,String stallStatus);
        /**
         * Takes the same kind of position that isUpdate gives back to the view.
         */
        void isUpdateStatus(int position,String stallId,String stallStatus);
        void getDeleteStallInfo(String stallId);

    }
}
