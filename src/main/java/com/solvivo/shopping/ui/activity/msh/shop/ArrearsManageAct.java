/*
 * Shows a paged, pull-to-refresh list of arrears records with total amounts in a header row, and
 * lets the user filter the list by balance type, status and creation time. Pull-to-refresh and
 * load-more both call the presenter's getBalanceSheetList with the four filter fields kept on this
 * activity: true asks for a fresh first page and false for the next page. The presenter answers
 * through update, refreshComplete, loadMoreComplete, hasLoadMore and upDateError. The filter
 * dialog rewrites the fields and reloads page one. initViews must run before any presenter
 * callback, because it builds the header and footer views that update writes into.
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
import com.solvivo.shopping.bean.ArrearsBean;
import com.solvivo.shopping.ui.activity.msh.shop.contract.ArrearsManageContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.ArrearsManagePresenter;
import com.solvivo.shopping.ui.adapter.ArrearsManageAdapter;
import com.solvivo.shopping.widget.dialog.ArrearsManageDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 欠款管理
 */

public class ArrearsManageAct extends BaseActivity<ArrearsManagePresenter> implements ArrearsManageContract.View{

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;

    /**
     * Built in initViews and rebuilt in ShowDialog if null; its listener is replaced every time it
     * is opened.
     */
    private ArrearsManageDialog filterDialog;

    /**
     * Inflated without a parent and attached to the list only when update first creates the
     * adapter; it holds the three total-amount labels.
     */
    private View headerView;
    /**
     * Holds the empty-state views; update adds it to the list whenever the adapter has no rows.
     */
    private View footerView;
    private ArrearsManageAdapter adp;

    private TextView surplusMoney;
    private TextView repaymentMoney;
    private TextView arrearsMoney;


    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    /**
     * These four filter fields are shared by refresh, load-more and the dialog listener. They stay
     * null until the dialog sets them, so the first automatic refresh passes null for all four.
     */
    private String balanceType;  //余额类型
    private String status;    //状态
    private String createTime; //创建时间
    private String isStatus;

    @Override
    protected boolean isregisterEventBus(){
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_arrears_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("欠款管理", R.color.white);

        headerView = LinearLayout.inflate(this, R.layout.header_arrears_manage, null);
        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);

        surplusMoney = headerView.findViewById(R.id.header_arrears_surplus);
        repaymentMoney = headerView.findViewById(R.id.header_arrears_repayment);
        arrearsMoney = headerView.findViewById(R.id.header_arrears_arrears);

        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);

        filterDialog = new ArrearsManageDialog(this, getSupportFragmentManager());

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the icon's own size before it is placed to the right of the filter label.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes from starting a pull refresh.
        ptr.disableWhenHorizontalMove(true);

        // Passing false tells the presenter to fetch the next page with the current filters rather
        // than restart.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getBalanceSheetList(false, balanceType, status, createTime, isStatus);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getBalanceSheetList(true, balanceType, status, createTime, isStatus);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
        // throttleFirst drops any extra taps within one second, so a quick double tap opens the
        // dialog only once; the subscription is bound through bindAutoDispose.
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(b -> ShowDialog());

        // Starts the first load through the same onRefreshBegin path a manual pull uses.
        ptr.autoRefresh(true);

    }

    /**
     * Installs a fresh listener and then shows the dialog. onConfirm resets every filter to an
     * empty string and reloads page one without dismissing the dialog. onSubmitConfirm stores the
     * chosen values, clears isStatus, reloads page one and then dismisses the dialog.
     */
    private void ShowDialog() {
        if (filterDialog == null)
            filterDialog = new ArrearsManageDialog(this, getSupportFragmentManager());
        filterDialog.setDialog(new ArrearsManageDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                balanceType= "";  //余额类型
                status = "";    //状态
                status = "";
                createTime=""; //创建时间
                isStatus = "";
                mPresenter.getBalanceSheetList(true, balanceType, status, createTime, isStatus);
            }

            @Override
            public void onSubmitConfirm(String mBalanceType, String mStatus, String mCreateTime) {
                balanceType=mBalanceType; //余额类型
                status =mStatus; //状态
                createTime =mCreateTime; //创建时间
                isStatus = "";
                mPresenter.getBalanceSheetList(true, balanceType, status, createTime, isStatus);
                filterDialog.dismiss();
            }
        });
        filterDialog.show();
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
    protected ArrearsManagePresenter createPresenter() {
        return new ArrearsManagePresenter(this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * Stops only the indicator belonging to the failed request: the pull header for a refresh, the
     * load-more footer otherwise.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    /**
     * The adapter is created once, from the first list received. Later calls only call
     * notifyDataSetChanged and ignore the list argument, so new rows appear only if the adapter's
     * data already holds them.
     */
    @Override
    public void update(ArrearsBean arrearsBean, List<ArrearsBean.DataListBean> list) {
        if (adp == null) {
            adp = new ArrearsManageAdapter(this, list);
            rv.setAdapter(adp);
            rv.addHeaderView(headerView);
        } else {
            adp.notifyDataSetChanged();
        }

        // The totals come from the bean on every call, including load-more pages.
        surplusMoney.setText(arrearsBean.getTotalSurplusAmount());
        repaymentMoney.setText(arrearsBean.getTotalPayAmount());
        arrearsMoney.setText(arrearsBean.getTotalAmount());

        // Emptiness is checked on the adapter's data, not on the list argument.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无欠款明细");
            rv.addFooterView(footerView);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    /**
     * Passes the presenter's paging result on to the list, which uses it to decide whether
     * load-more stays available.
     */
    @Override
    public void hasLoadMore(boolean hasMore, Integer pageSize) {
        rv.setHasLoadMore(hasMore, pageSize);
    }
}
