/*
 * Shows the stall list with pull-to-refresh and paging, all loaded through
 * AdminStallPresenter.getQueryStallList. A true argument asks for a fresh first page and false
 * asks for the next page. The presenter answers through update, hasLoadMore and the completion
 * callbacks, which stop the matching refresh or load-more indicator. Row actions arrive as
 * AdminStallUpdataStatusEvent and are dispatched by button name to editing in AddStallAct, delete
 * and status dialogs, or a QR code dialog. The entry button opens AddStallAct in add mode, and the
 * AddStallEvent that AddStallAct posts on success reloads the list here.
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
import com.solvivo.shopping.bean.AdminStallBean;
import com.solvivo.shopping.event.AddStallEvent;
import com.solvivo.shopping.event.AdminStallUpdataStatusEvent;
import com.solvivo.shopping.ui.activity.msh.shop.contract.AdminStallContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.AdminStallPresenter;
import com.solvivo.shopping.ui.adapter.AdminStallAdapter;
import com.solvivo.shopping.utils.ToastUtils;
import com.solvivo.shopping.widget.dialog.CommonDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.dialog.StallRQCodeDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdminStallAct extends BaseActivity<AdminStallPresenter> implements AdminStallContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Created on the first update and reused afterwards; isUpdate reads rows through it, so it
     * must exist before any status change arrives.
     */
    AdminStallAdapter adp;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;//暂无警告图片
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.needsx)
    TextView needsx;
    /**
     * Query filters sent with every list request; nothing here changes them, so each request uses
     * empty strings.
     */
    private String stallName = "";
    private String corpName = "";
    private String stallStatus = "";
    private String stallType = "9";//档口类型

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_admin_stall;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("档口管理", R.color.white);

        needsx.setText("录入档口");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(AdminStallAct.this);
        // Horizontal swipes do not start a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);
        // Paging asks for the next page with the same filters, while a pull starts over from the
        // first page.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getQueryStallList(false, stallName,corpName,stallStatus);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getQueryStallList(true, stallName,corpName,stallStatus);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
        // The first load runs at once as a refresh.
        mPresenter.getQueryStallList(true, stallName,corpName,stallStatus);
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    Intent intent=new Intent(AdminStallAct.this,AddStallAct.class);
                    // This title is the exact value AddStallAct compares against to pick its add
                    // path.
                    intent.putExtra("actName", "录入档口");
                    startActivity(intent);
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Events arrive on the main thread while the activity is registered with EventBus, which
     * isregisterEventBus allows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdminStallUpdataStatusEvent(AdminStallUpdataStatusEvent event) {
        if (event == null) {
            return;
        }
        // Position -1 carries no row and only starts the pull-to-refresh, whose listener reloads
        // the first page.
        if (event.getPosition() == -1) {
            ptr.autoRefresh(true);
            return;
        }
        if (event.getStallBean() == null) {
            return;
        }

        // Editing passes the row's id, class name and stall name as the extras AddStallAct reads
        // into its form; the non-empty id puts it in edit mode.
        if (event.getBtnName().equals("修改")) {
            Intent intent = new Intent(AdminStallAct.this, AddStallAct.class);
            intent.putExtra("actName", "修改档口");
            intent.putExtra("actStallId", event.getStallBean().getStallId());
            intent.putExtra("actClassName",event.getStallBean().getClassName());
            intent.putExtra("actstallName",event.getStallBean().getStallName());
            startActivity(intent);
        } else if (event.getBtnName().equals("删除")) {
            CommonDialog dialog = new CommonDialog(this);
            // The delete request goes out only after confirmation; deleteSuccess then reloads the
            // first page.
            dialog.setUpDataStatusStall("", "您确定将该档口删除？", () -> {
                mPresenter.getDeleteStallInfo(event.getStallBean().getStallId());
                dialog.dismiss();
            });
            dialog.show();
        } else if (event.getBtnName().equals("上下架")) {
            CommonDialog dialog = new CommonDialog(this);
            String msg="";
            // Status "1" counts as listed, so the dialog asks to take the stall down and sends
            // "0"; any other value asks to list it and sends "1".
            if(event.getStallBean().getStallStatus().equals("1")){
                msg="您确定将该档口下架？";
            }else {
                msg="您确定将该档口上架？";
            }
            dialog.setUpDataStatusStall("", msg, () -> {
                mPresenter.isUpdateStatus(event.getPosition(),event.getStallBean().getStallId(),event.getStallBean().getStallStatus().equals("1")?"0":"1");
                dialog.dismiss();
            });
            dialog.show();
        } else if (event.getBtnName().equals("二维码")) {
            // Both callbacks are empty, so the dialog only displays the row's QR code value and
            // stall name.
            StallRQCodeDialog dialog = new StallRQCodeDialog(this);
            dialog.setDialog(new StallRQCodeDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(Integer type) {

                }

                @Override
                public void onSubmitConfirm() {

                }
            },event.getStallBean().getQrCode(),event.getStallBean().getStallName());
            dialog.show();
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * isRefresh tells which indicator the failed request started, so only that one is stopped.
     */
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
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    public void hasLoadMore(boolean hasMore, int pageSize) {
        rv.setHasLoadMore(hasMore, pageSize);
    }

    @Override
    protected AdminStallPresenter createPresenter() {
        return new AdminStallPresenter(this);
    }

    /**
     * 更新界面显示
     */
    @Override
    public void update(List<AdminStallBean> list) {
        // Later calls ignore the list argument and only redraw, so the adapter keeps showing the
        // list object passed the first time, which must be the one the presenter fills.
        if (adp == null) {
            adp = new AdminStallAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        // With no rows the refresh layout is hidden and the placeholder shown; it returns on the
        // next non-empty update, such as one after AddStallEvent.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无档口");
        }else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteSuccess() {
        // Reloads from the first page so the removed row drops out and paging restarts.
        mPresenter.getQueryStallList(true, stallName,corpName,stallStatus);
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void isUpdate(int position,String status) {
        // Flips the row's status locally instead of reloading: "1" becomes "0" and anything else
        // becomes "1", the same value the status dialog sent.
        adp.getData().get(position).setStallStatus(adp.getData().get(position).getStallStatus().equals("1")?"0":"1");
        adp.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStallEvent(AddStallEvent msg) {
        // Sent by AddStallAct after a save; reloading the first page shows the new or edited
        // stall.
        mPresenter.getQueryStallList(true, stallName,corpName,stallStatus);
    }
}
