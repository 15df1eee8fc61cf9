/*
 * Links the stall add/edit screen to its presenter. The presenter creates a stall, updates one,
 * loads one stall's detail and loads dish types for a corp. The view receives each of these
 * results, plus refresh, error and paging signals.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.AddStallTypeBean;
import com.solvivo.shopping.bean.DishTypeBean;

import java.util.List;

public interface AddStallContract {
    interface View extends BaseView {

        void refreshComplete();

        void upDateError(boolean isRefresh);

        void Stallupdate(AddStallTypeBean stallTypeBean);

        void typeName(List<DishTypeBean> listBeans);

        void AddSuccess(String actName);

        void updateStallInfoSuccess();

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, int pageSize);
    }

    interface Presenter {

        void insertStallInfo(String stallName, String stallType, String classId, String actName);

        /**
         * Unlike insertStallInfo, an update sends no stall type, only the name and class id.
         */
        void getUpdateStallInfo(String stallId, String stallName, String classId);

        void getGueryStallInfoDetail(String stallId);

        void getDishTypeList(String corpId);
    }
}
