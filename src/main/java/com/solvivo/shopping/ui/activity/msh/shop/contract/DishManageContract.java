package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.DishBean;
import com.solvivo.shopping.bean.DishTypeBean;

import java.util.List;

/**
 * Dish list with paging, a show/hide toggle and dish type names.
 */
public interface DishManageContract {
    interface View extends BaseView {

        void refreshComplete();

        void upDateError(boolean isRefresh);

        void isUpdate(int position,String status);

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, Integer pageSize);

        void update(List<DishBean> dishBeans);

        void typeName(List<DishTypeBean> listBeans);

        /**
         * Receives the corp id the type list was requested for, not the list itself.
         */
        void typeList(String corpId);
    }

    interface Presenter {

        /**
         * Takes the name, type and status filters; the page is kept by the presenter.
         */
        void getList(boolean isRefresh, String dishName, String dishTypeId, String status);

        void isUpdateStatus(int position,String dishId,String status);

        void getDishTypeList(String corpId);
    }
}
