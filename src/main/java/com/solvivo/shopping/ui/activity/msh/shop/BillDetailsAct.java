/*
 * Shows the details of one bill: a header with the bill's type, date and totals taken from the
 * launching Intent, followed by a paged list of its orders fetched through the presenter.
 * Pull-to-refresh asks the presenter for the first page, and scrolling to the end asks for the
 * next one, both with the same bill id and time bounds. The presenter answers through update,
 * refreshComplete, loadMoreComplete and hasLoadMore. The header is attached only when the adapter
 * is first created, and an empty result adds a footer with a no-data message.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Intent;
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
import com.solvivo.shopping.ui.activity.msh.shop.contract.BillDetailsContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.BillDetialsPresenter;
import com.solvivo.shopping.ui.adapter.BillOrderAdapter;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

/**
 * 账单明细
 */
public class BillDetailsAct extends BaseActivity<BillDetialsPresenter> implements BillDetailsContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Bill id read from the "getBillId" extra, or empty when that extra is missing; it is sent
     * unchanged with every list request.
     */
    private String BillId;            //账单id
    /**
     * Start and end of the settlement time range; nothing in this class assigns them, so every
     * request is sent with both empty.
     */
    private String settlementTimeStart = "";
    private String settlementTimeEnd = "";

    /**
     * Inflated once in initViews with no parent, and added to the list only when update creates
     * the adapter.
     */
    View headerView; //header
    private View footerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    BillOrderAdapter adp;


    /**
     * Header text views, filled once in initViews from the Intent extras; later list updates do
     * not touch them.
     */
    TextView billType;         //类型
    TextView totalMoney;      //总金额
    TextView orderMoney;      //商品成本
    TextView orderNumber;     //订单数
    TextView refundMoney;     //订单退款

    /**
     * Summary values as passed by the launching screen, shown as given with no formatting or
     * calculation here.
     */
    private String totalBusinessIncome = "";    //总收入
    private String totalCommodityCost = "";     //商品成本
    private String orderCount = "";             //订单数量
    private String totalOrderRefund = "";       //退款
    private String billDate = "";               //账单日期
    private String billTypes= "";               //账单类型

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("账单明细", R.color.white);
        //实例化header数据
        headerView = LinearLayout.inflate(this, R.layout.header_bill_details, null);
        //暂无数据
        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);
        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);
        billType =  headerView.findViewById(R.id.bill_details_title);
        totalMoney =  headerView.findViewById(R.id.bill_details_total_money);
        orderMoney =  headerView.findViewById(R.id.bill_details_order_money);
        orderNumber =  headerView.findViewById(R.id.bill_details_order_number);
        refundMoney =  headerView.findViewById(R.id.bill_details_refund_money);

        //获得id
        if (getIntent().getStringExtra("getBillId") != null){
            // getStringExtra returns null when the key is absent, so this check falls back to an
            // empty id rather than passing null to the presenter.
            BillId = getIntent().getStringExtra("getBillId");
        }else{
            BillId = "";
        }

        totalBusinessIncome = getIntent().getStringExtra("totalBusinessIncome");
        totalCommodityCost = getIntent().getStringExtra("totalCommodityCost");
        orderCount = getIntent().getStringExtra("orderCount");
        totalOrderRefund = getIntent().getStringExtra("totalOrderRefund");
        billTypes = getIntent().getStringExtra("billType");
        billDate = getIntent().getStringExtra("billDate");

        // Type and date share one line with two spaces between them.
        billType.setText(billTypes+ "  "+ billDate);
        totalMoney.setText(totalBusinessIncome);
        orderNumber.setText(orderCount);
        orderMoney.setText(totalCommodityCost);
        refundMoney.setText(totalOrderRefund);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Lets horizontal swipes pass through without starting a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false marks a load-more request for the next page, while the refresh listener
                // below passes true to reload from the start.
                mPresenter.getDetailsList(false,BillId, settlementTimeStart,settlementTimeEnd);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getDetailsList(true,BillId, settlementTimeStart,settlementTimeEnd);
            }
        });

        // Item taps are accepted but do nothing.
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        }
        });

        // Runs after both listeners are set, so the automatic refresh goes through onRefreshBegin
        // and loads the first page when the screen opens.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void showLoading(int apiType) {
        // Shows the shared progress dialog for every request, whatever apiType is.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int apiType) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected BillDetialsPresenter createPresenter() {
        return new BillDetialsPresenter(this);
    }

    @Override
    public void update(List<BillDatailsBean.DataListBean> mData) {
        // The first result creates the adapter with the given list and attaches the header, so the
        // header is added once. Later results only ask the adapter to redraw its current data and
        // do not pass mData on.
        if (adp == null) {
            adp = new BillOrderAdapter(this, mData);
            rv.setAdapter(adp);
            rv.addHeaderView(headerView);
        } else {
            adp.notifyDataSetChanged();
        }

        // An empty adapter shows the footer with the no-bill image and message; a non-empty one
        // hides that layout.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无账单");
            rv.addFooterView(footerView);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore, Integer pageSize) {
        // Passes the presenter's more-pages flag and page size to the list, which decides whether
        // to keep offering load-more.
        rv.setHasLoadMore(hasMore, pageSize);
    }
}
