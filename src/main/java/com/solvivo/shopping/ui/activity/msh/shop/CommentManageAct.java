/*
 * Lists the shop's comments with pull-to-refresh, paged loading and a filter dialog opened from
 * the needsx text. The grade and creation-time bounds are shared state: the dialog sets or clears
 * them, and every refresh or load-more sends their current values to the presenter. Results come
 * back through update, which swaps the list data or shows a no-comment message. upDateError and
 * the completion callbacks end the matching loading indicator.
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
import com.solvivo.shopping.bean.CommentBean;
import com.solvivo.shopping.ui.activity.msh.shop.contract.CommentManageContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.CommentManagePresenter;
import com.solvivo.shopping.ui.adapter.CommetManageAdapter;
import com.solvivo.shopping.widget.dialog.CommentManageDialog;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *  评价管理
 */
public class CommentManageAct extends BaseActivity<CommentManagePresenter> implements CommentManageContract.View {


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


    CommentManageDialog commentSearchDialog;
    CommetManageAdapter adp;

    /**
     * Current filter values. Empty means no filter, and they stay empty until the dialog submits a
     * choice.
     */
    private String grade = "";
    private String createTimeStart = "";
    private String createTimeEnd = "";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("评价管理", R.color.white);

        Drawable drawable=getResources().getDrawable(R.mipmap.ic_search_filter);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size before it is placed at the right of needsx.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null,null,drawable,null);

        // Created up front; ShowDialog recreates it only if it is null.
        commentSearchDialog = new CommentManageDialog(this,getSupportFragmentManager());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more keeps the current filters and passes false; the refresh listener below
                // passes true.
                mPresenter.getCommentLis(false,grade,createTimeStart,createTimeEnd);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getCommentLis(true,grade,createTimeStart,createTimeEnd);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the dialog once.
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    ShowDialog();
                });

        ptr.autoRefresh(true);

    }
    /**
     * The listener is set again each time the dialog opens. It writes the filters back to the
     * fields before requesting a fresh first page, so later load-more calls use the same filters.
     */
    private void ShowDialog() {
        if(commentSearchDialog == null){
            commentSearchDialog = new CommentManageDialog(this,getSupportFragmentManager());
        }
        commentSearchDialog.setDialog(new CommentManageDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer pos) {
                // Clearing resets all three filters and reloads. pos is not used, and this path
                // leaves the dialog open.
                grade = "";
                createTimeStart = "";
                createTimeEnd = "";
                mPresenter.getCommentLis(true,grade,createTimeStart,createTimeEnd);
            }

            @Override
            public void onSubmitConfirm(String selectedGrade, String startTime, String endTime) {
                grade = selectedGrade;
                createTimeStart = startTime;
                createTimeEnd = endTime;
                mPresenter.getCommentLis(true,grade,createTimeStart,createTimeEnd);
                // Submitting stores the chosen grade and times, reloads from the first page, then
                // closes the dialog.
                commentSearchDialog.dismiss();
            }
        });
        commentSearchDialog.show();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void showLoading(int apiType) {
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
    protected CommentManagePresenter createPresenter() {
        return new CommentManagePresenter(this);
    }

    @Override
    public void update(List<CommentBean> commentBeanList) {
        // The first result builds the adapter; later results replace its data through setDatas.
        if (adp == null) {
            adp = new CommetManageAdapter(this, commentBeanList);
            rv.setAdapter(adp);
        } else {
            adp.setDatas(commentBeanList);
        }
        // Keeps up to 20 off-screen rows so that scrolling back does not rebind them.
        rv.setItemViewCacheSize(20);

        // With no comments, the pull-to-refresh list is hidden and the no-data layout is shown in
        // its place; any data reverses both.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_nore_comment);
            noDataText.setText("暂无评价");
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
        // isRefresh decides which indicator to stop: the pull-to-refresh header or the load-more
        // footer.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
        // adp is still null if the first request fails before any update. The try block catches
        // the resulting exception, so the error handling still finishes.
        try {
            if (adp.getData().size() == 0) {
                noDataImage.setVisibility(View.VISIBLE);
                noDataImage.setImageResource(R.mipmap.ic_no_order);

            } else {
                noDataImage.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore, Integer pageSize) {
        // Forwards the presenter's more-pages flag and page size to the list.
        rv.setHasLoadMore(hasMore, pageSize);

    }
}
