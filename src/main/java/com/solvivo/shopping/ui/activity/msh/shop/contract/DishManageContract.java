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

        void upDateError(boolean update);

        void isUpdate(int isShow,String shopId);

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, Integer startRow);

        void update(List<DishBean> billBeans);

        void typeName(List<DishTypeBean> listBeans);

        /**
         * Receives the type list as one string, not as a list.
         */
        void typeList(String list);
    }

    interface Presenter {

        /**
         * Takes limit before page, the reverse of the startPage, pageSize order used by the other
         * contracts.
         */
        void getList(boolean isRefresh, String limit, String page, String shopId);

        void isUpdateStatus(int isShop,String dishId,String shopId);

        void getDishTypeList(String shopId);
    }
}
