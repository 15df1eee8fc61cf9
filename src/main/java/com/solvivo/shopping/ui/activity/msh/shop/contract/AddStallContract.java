package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.AddStallTypeBean;
import com.solvivo.shopping.bean.DishTypeBean;

import java.util.List;

/**
 * Add/edit stall screen. The presenter reports results only through the View methods.
 */
public interface AddStallContract {
    interface View extends BaseView {

        void refreshComplete();

        void upDateError(boolean update);

        void Stallupdate(AddStallTypeBean stallTypeBean);

        void typeName(List<DishTypeBean> listBeans);

        void AddSuccess(String status);

        void updateStallInfoSuccess();

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, int startRow);
    }

    interface Presenter {

        /**
         * Creates a stall. getUpdateStallInfo edits one by stallId, and getGueryStallInfoDetail
         * loads one.
         */
        void insertStallInfo(String shopId, String stallNo, String stallDesc, String stallTypeNo);

        void getUpdateStallInfo(String stallId, String stallNo, String stallDesc);

        void getGueryStallInfoDetail(String stallId);

        void getDishTypeList(String foodType);
    }
}
