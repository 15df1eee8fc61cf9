/*
 * Shows a paged, pull-to-refresh list of bills that the user can filter by date range and status,
 * and lets the user read and confirm a single bill. Refresh and load-more call getBillList with
 * the three filter fields: true for page one and false for the next page. The presenter replies
 * through update, refreshComplete, loadMoreComplete, hasLoadMore and upDateError. Separately, a
 * BillEvent asks the presenter for that bill's text; upDataText then opens a BillDialog showing
 * it. Confirming in the dialog calls getConfirmBill, and ConfirmBillSuccess reloads page one and
 * closes the dialog. isregisterEventBus returns true, which the event subscription depends on.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.BillBean;
import com.solvivo.shopping.bean.BillcommentBean;
import com.solvivo.shopping.event.BillEvent;
import com.solvivo.shopping.ui.activity.msh.shop.contract.BillContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.BillPresenter;
import com.solvivo.shopping.ui.adapter.BillAdapter;
import com.solvivo.shopping.widget.dialog.BillDialog;
import com.solvivo.shopping.widget.dialog.BillSearchDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单管理
 */

public class BillAct extends BaseActivity<BillPresenter> implements BillContract.View{

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    BillAdapter adp;
    BillSearchDialog billSearchDialog;

    /**
     * These start as empty strings, so the first automatic refresh sends empty filters rather than
     * null.
     */
    private String billDateStart = "";
    private String billDateEnd = "";
    private String status = "";

    /**
     * The most recently opened bill dialog; ConfirmBillSuccess dismisses whatever this refers to.
     */
    private BillDialog billDialog;

    @Override
    protected boolean isregisterEventBus(){
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("账单管理", R.color.white);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);

        billSearchDialog = new BillSearchDialog(this, getSupportFragmentManager());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getBillList(false, billDateStart, billDateEnd, status);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getBillList(true, billDateStart, billDateEnd, status);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(b -> ShowDialog());
        ptr.autoRefresh(true);

    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, whichever thread posted it. The bill id
     * from the event goes to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillEvent(BillEvent event) {
        mPresenter.getTEXT(event.getBillId());
    }

    /**
     * Same pattern as in ArrearsManageAct. onConfirm clears the date range and status and reloads
     * without dismissing the dialog. onSubmitConfirm stores the chosen range and state, reloads
     * page one and dismisses the dialog.
     */
    private void ShowDialog() {
        if (billSearchDialog == null)
            billSearchDialog = new BillSearchDialog(this, getSupportFragmentManager());
        billSearchDialog.setDialog(new BillSearchDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                billDateStart = "";
                billDateEnd = "";
                status = "";
                mPresenter.getBillList(true, billDateStart, billDateEnd, status);
            }

            @Override
            public void onSubmitConfirm(String mBeginTime, String mEndTime, String mBillState) {
                billDateStart = mBeginTime;
                billDateEnd = mEndTime;
                status = mBillState;
                mPresenter.getBillList(true, billDateStart, billDateEnd, status);
                billSearchDialog.dismiss();
            }
        });
        billSearchDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    /**
     * The adapter is built once, from the first list received. Later calls only notify it and
     * ignore the argument. When there are no rows, the whole pull-to-refresh layout is hidden and
     * the empty-state layout is shown, so the list cannot be pulled until a later non-empty update
     * makes it visible again.
     */
    @Override
    public void update(List<BillBean> dataListBeans) {
        if (adp == null) {
            adp = new BillAdapter(this, dataListBeans);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }

        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无账单");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void upDataText(BillcommentBean billcommentBean,String BillId) {
        // A new dialog is created for every bill text received. The local copy is captured by the
        // listener so that each callback acts on its own dialog even after billDialog is
        // reassigned by a later event.
        billDialog = new BillDialog(this);
        BillDialog dialog = billDialog;
        billDialog.setDialog(new BillDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitConfirm() {
                // Points billDialog back at this dialog, so that ConfirmBillSuccess dismisses the
                // dialog that was actually confirmed, even if another one opened in between.
                billDialog = dialog;
                mPresenter.getConfirmBill(BillId);
            }
        },billcommentBean.getContent());
        billDialog.show();
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * Reloads page one with the current filters so the confirmed bill's new state is shown.
     * billDialog was set to the confirmed dialog when its confirm was pressed.
     */
    @Override
    public void ConfirmBillSuccess() {
        // Reloads page one with the current filters, then closes the confirmed dialog.
        mPresenter.getBillList(true, billDateStart, billDateEnd, status);
        billDialog.dismiss();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore, Integer pageSize) {
        rv.setHasLoadMore(hasMore, pageSize);
    }

    /**
     * Ends the refresh header or the load-more footer, depending on which request failed.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }
}
