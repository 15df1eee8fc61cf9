/*
 * The presenter loads one shop's information and the view shows it, then ends any refresh in
 * progress.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.ShopDetailsBean;

public interface ShopDetailsContract {
    interface View extends BaseView {

        void refreshComplete();

        void upDateShopInfo(ShopDetailsBean shopDetailsBean);
    }

    interface Presenter {

        void getShopInfo();
    }
}
