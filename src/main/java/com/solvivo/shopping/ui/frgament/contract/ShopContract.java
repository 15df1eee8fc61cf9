/*
 * Pairs a shop-management view, which needs no callbacks beyond BaseView, with a presenter whose
 * methods open management screens.
 */
package com.solvivo.shopping.ui.frgament.contract;

import com.solvivo.shopping.base.BaseView;

public interface ShopContract {
    public interface View extends BaseView {

    }

    public interface  Presenter{
        void toDish();
        void toTable();
        void toHotelPackage();
        void toPrint();
        void toShopInfo();
        void toBill();
        void toCheck();
        void toComment();
        void toArrears();

        void toCompensation();

        void toStall();
    }


}
