/*
 * Shows a pull-to-refresh list of PackageAdminiBean rows on a screen driven by
 * PackageAdminiPresenter through the PackageAdminiContract.View callbacks. initViews sets up the
 * list and the refresh layout, and starts a refresh as soon as the screen opens. update fills the
 * list, while refreshComplete, loadMoreComplete and hasLoadMore hand the end of each load back to
 * the list widgets. The presenter is built in createPresenter with this activity as its view.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.PackageAdminiBean;
import com.solvivo.shopping.ui.activity.msh.shop.contract.PackageAdminiContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.PackageAdminiPresenter;
import com.solvivo.shopping.ui.adapter.PackageAdminiAdapter;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

/**
 * 套餐管理设置
 */
public class PackageAdminiAct extends BaseActivity<PackageAdminiPresenter> implements PackageAdminiContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    /**
     * Null until the first update call; after that it keeps the list it was built with.
     */
    PackageAdminiAdapter adp;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_package_admini;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setToolBar("",R.color.white);


        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Horizontal drags inside the list do not start a pull-down refresh.
        ptr.disableWhenHorizontalMove(true);


        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
            }
        });

        // Starts a refresh as soon as the views are wired, so the list loads without a manual
        // pull.
        ptr.autoRefresh(true);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * type is ignored; the dialog is shown through MProgressDialog's static call, with this
     * activity as its host.
     */
    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        // Closes the dialog that MProgressDialog.showProgress opened; type is ignored here too.
        MProgressDialog.dismissProgress();
    }


    @Override
    protected boolean isregisterEventBus() {
        // Returns false, so this screen asks BaseActivity not to register it with EventBus.
        return false;
    }


    @Override
    protected PackageAdminiPresenter createPresenter() {
        return new PackageAdminiPresenter(this);
    }

    @Override
    public void update(List<PackageAdminiBean> adminiBeans) {


        // The adapter is built once from the first list. Later calls do not pass adminiBeans on;
        // they only call notifyDataSetChanged, so new rows show only if they were put into the
        // list the adapter was built with.
        if (adp==null){
            adp=new PackageAdminiAdapter(this,adminiBeans);
            rv.setAdapter(adp);
        }else {
            adp.notifyDataSetChanged();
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
        // pageSize goes to the list along with the flag, for its load-more state.
        rv.setHasLoadMore(hasMore, pageSize);
    }
}
