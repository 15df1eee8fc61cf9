/*
 * Shows the store's management menu: the logged-in account's corp name in a header, and a set of
 * text entries that each open a section through the presenter. initView wires everything once,
 * when the base class calls initViews. The pull-to-refresh wrapper only ends its own animation, so
 * a refresh reloads nothing. Every entry uses the same click chain: an RxBinding click stream, a
 * one-second throttle, the auto-dispose scope, then a single presenter call. The fragment does not
 * register for EventBus, and its lifecycle overrides only forward to the superclass.
 */
package com.solvivo.shopping.ui.frgament;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseFragment;
import com.solvivo.shopping.ui.frgament.contract.ShopContract;
import com.solvivo.shopping.ui.frgament.presenter.ShopPresenter;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.View {

    @BindView(R.id.scroll_view_final)
    ScrollViewFinal scrollView;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    @BindView(R.id.fragment_shop_name)
    TextView shopName;
    @BindView(R.id.fragment_shop_dish)
    TextView shopDish;
    @BindView(R.id.fragment_shop_table)
    TextView shopTable;
    @BindView(R.id.fragment_shop_print_machine)
    TextView shopPrintMachine;
    @BindView(R.id.fragment_shop_info)
    TextView shopInfo;
    @BindView(R.id.fragment_shop_bill)
    TextView shopBill;
    @BindView(R.id.fragment_shop_check)
    TextView shopCheck;
    @BindView(R.id.fragment_shop_comment)
    TextView shopComment;
    @BindView(R.id.fragment_shop_arrears)
    TextView shopArrears;
    @BindView(R.id.fragment_shop_compensation)
    TextView shopCompensation;
    @BindView(R.id.fragment_shop_stall)
    TextView shopStall;

    /**
     * Takes no arguments, so the fragment keeps no state in its Bundle.
     */
    public static ShopFragment getInstance() {
        return new ShopFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Shows the corp name, or an empty string when it is null or empty. The user is read from
        // AccountHelper twice.
        shopName.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName());

        // Uses this fragment as the key object for the header's last-update time.
        ptr.setLastUpdateTimeRelateObject(this);
        // Stops a horizontal drag from starting a pull, so sideways gestures inside the scroll
        // view are not taken as refreshes.
        ptr.disableWhenHorizontalMove(true);
        // The refresh callback completes at once, so a pull only shows and hides the header and
        // fetches no data.
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptr.onRefreshComplete();
            }
        });

        // throttleFirst passes the first click and drops the rest for one second. Taps at 0 ms and
        // 400 ms give one toDish call, and a tap at 1100 ms gives another. The base class's
        // auto-dispose scope ends the subscription, and each entry below repeats this chain.
        RxView.clicks(shopDish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toDish());

        RxView.clicks(shopTable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toTable());

        RxView.clicks(shopPrintMachine)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toPrint());

        RxView.clicks(shopInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toShopInfo());
        //电子账单
        RxView.clicks(shopBill)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toBill());

        RxView.clicks(shopCheck)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toCheck());

        RxView.clicks(shopComment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toComment());

        RxView.clicks(shopArrears)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toArrears());

        RxView.clicks(shopCompensation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toCompensation());

        RxView.clicks(shopStall)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toStall());

        // Runs last, after the listener is set, so the automatic pull reaches onRefreshBegin and
        // completes at once.
        ptr.autoRefresh(true);
    }

    @Override
    protected boolean isregisterEventBus() {
        // This class has no @Subscribe methods, so EventBus registration is turned off.
        return false;
    }

    @Override
    protected ShopPresenter createPresenter() {
        // The presenter gets this fragment as its view, and the click handlers reach it through
        // mPresenter.
        return new ShopPresenter(this);
    }

    /**
     * This and the lifecycle overrides below only call the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
