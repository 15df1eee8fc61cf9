/*
 * Declares package editing. The presenter saves a goods item's prices and stock. The view receives
 * the updated values for a list position, plus paging and refresh signals.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;

public interface PackageManageContract {
    interface View extends BaseView {

        void refreshComplete();
        void upDateError(boolean isRefresh);
        void loadMoreComplete();

        /**
         * Takes no page size, unlike the other list contracts in this package.
         */
        void hasLoadMore(boolean hasMore);

        /**
         * Re-declares BaseView's toast.
         */
        @Override
        void toast(String msg);

        /**
         * Receives five values, without the isOriginalPrice flag that updateStoreGoods sends.
         */
        void update(String position,String goodsId,String salePrice,String originalPrice,String stock );
    }

    interface Presenter {
        void updateStoreGoods(String dispostion,String goodsId,String salePrice,String isOriginalPrice,String originalPrice,String stock);
    }
}
