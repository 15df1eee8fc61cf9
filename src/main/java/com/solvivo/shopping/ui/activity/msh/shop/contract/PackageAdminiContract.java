/*
 * Declares the view side of a package list: the rows, paging state and completion of refresh or
 * load-more.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.PackageAdminiBean;

import java.util.List;

public interface PackageAdminiContract {
    interface View extends BaseView {

        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, Integer pageSize);

        void update(List<PackageAdminiBean> adminiBeans);
    }

    /**
     * Declares no methods, so the view callbacks are the whole contract.
     */
    interface Presenter {
    }
}
