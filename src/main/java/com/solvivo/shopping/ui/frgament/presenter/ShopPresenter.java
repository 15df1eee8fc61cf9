/*
 * Maps shop-management menu actions to screen launches through the view's startAct, passing no
 * extras; the presenter holds no state of its own and makes no network calls.
 */
package com.solvivo.shopping.ui.frgament.presenter;

import com.solvivo.shopping.base.BasePresenter;
import com.solvivo.shopping.ui.activity.msh.shop.AdminStallAct;
import com.solvivo.shopping.ui.activity.msh.shop.ArrearsManageAct;
import com.solvivo.shopping.ui.activity.msh.shop.BillAct;
import com.solvivo.shopping.ui.activity.msh.shop.CommentManageAct;
import com.solvivo.shopping.ui.activity.msh.shop.CompensationAct;
import com.solvivo.shopping.ui.activity.msh.shop.DishManageAct;
import com.solvivo.shopping.ui.activity.msh.shop.PrinterConfigAct;
import com.solvivo.shopping.ui.activity.msh.shop.QueryOrderAct;
import com.solvivo.shopping.ui.activity.msh.shop.ShopDetailsActivity;
import com.solvivo.shopping.ui.activity.msh.shop.TableManageAct;
import com.solvivo.shopping.ui.frgament.contract.ShopContract;

public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter{
    /**
     * The view passed here is the target of every startAct call below.
     */
    public ShopPresenter(ShopContract.View mView) {
        super(mView);
    }
    //菜品管理
    @Override
    public void toDish() {
        mView.startAct(DishManageAct.class,null);
    }
    //桌位管理
    @Override
    public void toTable() {
        mView.startAct(TableManageAct.class,null);
    }
    //节假日包厢
    @Override
    public void toHotelPackage() {

    }
    //打印机设置
    @Override
    public void toPrint() {
        // Printer settings are handled by a dedicated configuration screen, opened with no extras.
        mView.startAct(PrinterConfigAct.class,null);

    }
    //基本信息管理
    @Override
    public void toShopInfo() {
        mView.startAct(ShopDetailsActivity.class,null);

    }
    //账单
    @Override
    public void toBill() {
        mView.startAct(BillAct.class,null);

    }
    //待查账单
    @Override
    public void toCheck() {
        // The pending-bills entry opens QueryOrderAct, not BillAct, so the two bill menu items
        // lead to different screens.
        mView.startAct(QueryOrderAct.class,null);

    }
    //菜品评价
    @Override
    public void toComment() {
        mView.startAct(CommentManageAct.class,null);

    }
    //欠款管理
    @Override
    public void toArrears() {
        mView.startAct(ArrearsManageAct.class,null);
    }

    @Override
    public void toCompensation() {
        // The compensation and stall actions follow the same pattern as the commented entries
        // above: one screen per method, with null extras.
        mView.startAct(CompensationAct.class,null);
    }

    @Override
    public void toStall() {
        mView.startAct(AdminStallAct.class,null);
    }
}
