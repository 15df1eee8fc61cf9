/*
 * Shows a paged, pull-to-refresh list of compensation records under a summary header, filtered by
 * the order number typed in the search box and by a start and end time picked in a filter dialog.
 * The three filter values live in fields and are passed on every presenter request, so refresh,
 * load-more and filter changes all query with the current combination. Reloads call getSateManage
 * with true and paging calls it with false. The presenter answers through update, hasLoadMore,
 * refreshComplete, loadMoreComplete or upDateError, and the adapter is built on the first update
 * and only notified afterwards.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.CompensationBean;
import com.solvivo.shopping.bean.CompensationChildBean;
import com.solvivo.shopping.ui.activity.msh.shop.contract.CompensationContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.CompensationPresenter;
import com.solvivo.shopping.ui.adapter.CompensationAdapter;
import com.solvivo.shopping.utils.EmojiFilter;
import com.solvivo.shopping.utils.KeyboardUtils;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.CompensationDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 赔付管理
 */
public class CompensationAct extends BaseActivity<CompensationPresenter> implements CompensationContract.View {


    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Null until the first update, which checks it to choose between creating the adapter and
     * notifying the existing one.
     */
    CompensationAdapter adp;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView searchFilter;
    /**
     * Created on the first filter tap and reused for later taps.
     */
    CompensationDialog filterDialog;
    View headerView;
    TextView surplusMoney;
    TextView repaymentMoney;
    TextView arrearsMoney;
    /**
     * These three fields are the filter sent with every request; an empty string means that bound
     * or number is not set. The search box and the filter dialog overwrite them.
     */
    private String compensateStartTime = "";
    private String compensateEndTime = "";
    private String orderNo = "";
    private LinearLayout noDataLayout;
    private View footerView;
    private ImageView noDataImage;
    private TextView noDataText;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_compensation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("赔付管理",R.color.white);
        // Header and footer are inflated without a parent, so they appear only once the adapter or
        // list adds them; their child views are looked up here once and kept in fields for update
        // to fill.
        headerView= LinearLayout.inflate(this, R.layout.header_compensation,null);
        footerView= LinearLayout.inflate(this, R.layout.footer_view,null);
        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);
        surplusMoney = headerView. findViewById(R.id.header_arrears_surplus);
        repaymentMoney = headerView.findViewById(R.id.header_arrears_repayment);
        arrearsMoney = headerView.findViewById(R.id.header_arrears_arrears);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        // Paging passes false so the presenter fetches a following page instead of reloading,
        // using the same filters as the last refresh.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getSateManage(false,compensateStartTime,compensateEndTime,orderNo);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getSateManage(true,compensateStartTime,compensateEndTime,orderNo);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the dialog once; the subscription goes through bindAutoDispose.
        RxView.clicks(searchFilter).throttleFirst(1L, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(v -> showDialog());
        // Emoji are filtered out and input is capped at 22 characters before the text watcher sees
        // it.
        search.setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(22)});
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, stores the text and reloads the first
                // page, so typing "A12" sends three requests.
                orderNo = search.getText().toString();
                mPresenter.getSateManage(true,compensateStartTime,compensateEndTime,orderNo);
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action, since the query
                // already ran from the text watcher; other actions return false for default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(search);
                    return true;
                }
                return false;
            }
        });
        // Starts the first load by firing the refresh listener, which requests with empty filters.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void dismissLoading(int loadingType) {

    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected CompensationPresenter createPresenter() {
        return new CompensationPresenter(this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * A failed request ends whichever indicator was running: the pull header for a reload, the
     * load-more footer for paging.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if(isRefresh){
            ptr.onRefreshComplete();
        }else{
            rv.onLoadMoreComplete();
        }
    }

    /**
     * On the first call the adapter is built around list; later calls do not pass list on and only
     * redraw the adapter's current data. The header totals are rewritten from bean every time.
     */
    @Override
    public void update(CompensationBean bean, List<CompensationChildBean> list) {
        if(adp==null){
            adp = new CompensationAdapter(this, list);
            rv.setAdapter(adp);
            adp.addHeaderView(headerView);
        }else{
            adp.notifyDataSetChanged();
        }
        surplusMoney.setText(bean.getCompensateTotalCorp());
        repaymentMoney.setText(bean.getCompensateTotalMoney());
        arrearsMoney.setText(bean.getCompensateTotalOrder());
        // When the adapter holds no rows, the footer is filled with the empty-state image and text
        // and added to the list on this call.
        if(adp.getData().size()==0){
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无赔付");
            rv.addFooterView(footerView);
        }else{
            noDataLayout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore, Integer pageSize) {
        rv.setHasLoadMore(hasMore,pageSize);
    }

    private void showDialog() {
        if (filterDialog == null) {
            filterDialog = new CompensationDialog(this, getSupportFragmentManager());
        }
        // Both callbacks read the search box at confirm time, so the current text is kept
        // whichever button is used.
        filterDialog.setDialog(new CompensationDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                // Resets both time bounds and reloads with only the search text; the dialog is not
                // dismissed here.
                compensateStartTime = "";
                compensateEndTime = "";
                orderNo = search.getText().toString();
                mPresenter.getSateManage(true,compensateStartTime,compensateEndTime, orderNo);
            }

            @Override
            public void onSubmitConfirm(String compensateStartTime, String compensateEndTime) {
                // The parameters shadow the fields, so the activity qualifier is needed to store
                // the chosen times before reloading and closing the dialog.
                CompensationAct.this.compensateStartTime = compensateStartTime;
                CompensationAct.this.compensateEndTime = compensateEndTime;
                orderNo = search.getText().toString();
                mPresenter.getSateManage(true,CompensationAct.this.compensateStartTime,CompensationAct.this.compensateEndTime, orderNo);
                filterDialog.dismiss();
            }
        });
        filterDialog.show();
    }
}
