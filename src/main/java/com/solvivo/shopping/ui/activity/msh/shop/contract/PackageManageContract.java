package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;

public interface PackageManageContract {
    interface View extends BaseView {

        void refreshComplete();
        void upDateError(boolean update);
        void loadMoreComplete();

        /**
         * Unlike the other list contracts, no start row is reported with hasMore.
         */
        void hasLoadMore(boolean hasMore);

        @Override
        void toast(String msg);

        /**
         * Gets one package's fields as separate strings instead of as a bean.
         */
        void update(String id,String time,String number,String state,String packageName );
    }

    interface Presenter {
        void getPackageList(String shopId,String term,String pageNo,String pageSize,String status,String type);
    }
}
