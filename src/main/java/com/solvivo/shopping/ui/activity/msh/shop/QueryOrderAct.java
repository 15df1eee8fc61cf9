/*
 * Shows a paged statistics list filtered by an optional settlement date range. Pull-to-refresh and
 * the filter dialog reload with true as the first argument, and reaching the list end loads more
 * with false and the same range. The presenter reports back through update, hasLoadMore and the
 * completion and error methods. Every request reads the two range fields, so a range chosen in the
 * dialog applies to every later refresh and page load until it is reset.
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
import com.solvivo.shopping.bean.BillDatailsBean;
import com.solvivo.shopping.ui.activity.msh.shop.contract.QueryOrderContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.QueryOrderPresenter;
import com.solvivo.shopping.ui.adapter.QueryOrderAdapter;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.dialog.QueryOrderDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueryOrderAct extends BaseActivity<QueryOrderPresenter> implements QueryOrderContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    QueryOrderAdapter adp;

    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_text)
    TextView noDataText;

    @Override
    protected QueryOrderPresenter createPresenter() {
        return new QueryOrderPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    /**
     * Created in initViews and reused; ShowDialog creates a new one only when this is null.
     */
    QueryOrderDialog billSearchDialog;
    /**
     * Active date range; "" for both means unfiltered, which is also what the dialog's reset
     * callback restores.
     */
    private String settlementDateStart = "";
    private String settlementDateEnd = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("查询统计", R.color.white);
        // Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, uses the drawable's existing bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);
        billSearchDialog = new QueryOrderDialog(this, getSupportFragmentManager());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The load-more request passes false, while refresh passes true; upDateError uses
                // the same kind of flag to stop either the footer or the pull indicator.
                mPresenter.getCateringBillInfoList(false,settlementDateStart,settlementDateEnd);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getCateringBillInfoList(true, settlementDateStart,settlementDateEnd);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder holder, final int position) {
            }
        });

        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            ShowDialog();
        });
        // The first load goes through the refresh listener, so it is a true-flag request with the
        // empty range.
        ptr.autoRefresh(true);

    }

    private void ShowDialog() {
        if (billSearchDialog == null) {
            billSearchDialog = new QueryOrderDialog(this, getSupportFragmentManager());
        }

        // The listener is set again on every open. Reset clears the range and reloads without
        // dismissing. Submit stores the picked start and end, ignores billStatus, reloads and
        // dismisses.
        billSearchDialog.setDialog(new QueryOrderDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                settlementDateStart = "";
                settlementDateEnd = "";
                mPresenter.getCateringBillInfoList(true,settlementDateStart,settlementDateEnd);

            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime, String billStatus) {
                settlementDateStart = startTime;
                settlementDateEnd = endTime;
                mPresenter.getCateringBillInfoList(true,settlementDateStart,settlementDateEnd);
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
    public void update(List<BillDatailsBean.DataListBean> list) {
        // The adapter is built once from the first list. Later calls only notify it and do not
        // pass the new list, so the adapter shows whatever its own data holds.
        if (adp == null) {
            adp = new QueryOrderAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }

        // With no rows, the whole pull-refresh frame is hidden and the placeholder shown in its
        // place; it is shown again only when a later update finds rows.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无统计");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore, Integer pageSize) {
        rv.setHasLoadMore(hasMore, pageSize);
    }


}
