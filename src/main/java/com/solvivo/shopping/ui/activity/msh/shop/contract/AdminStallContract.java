package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.AdminStallBean;

import java.util.List;

/**
 * Stall list screen: a paged query, a show/hide toggle and delete.
 */
public interface AdminStallContract {
    interface View extends BaseView {

        void refreshComplete();

        void upDateError(boolean update);

        void update(List<AdminStallBean> AdminStallBeans);

        void isUpdate(int isShow,String stallId);

        void deleteSuccess();

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, int startRow);


    }

    interface Presenter {

        /**
         * Paging values and ids are all passed as strings.
         */
        void getQueryStallList(boolean isRefresh, String startPage, String limit,String ShopId);
        void isUpdateStatus(int isShow,String stallId,String shopId);
        void getDeleteStallInfo(String shopId);

    }
}
