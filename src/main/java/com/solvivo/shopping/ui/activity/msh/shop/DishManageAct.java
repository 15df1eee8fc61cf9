/*
 * Shows a paged, pull-to-refresh list of goods filtered by name from the search box and by sale
 * status and type id from a filter dialog; the three fields are passed on every getList call. The
 * type list for the dialog is requested once at start for the user's corpId, and typeName sets the
 * dialog's callbacks when it arrives. EventBus handlers react to posted events by reloading or
 * confirming a status flip, patching a row's prices and stock, or opening PackageManageAct for a
 * row. The presenter reports back through update, hasLoadMore, refreshComplete, loadMoreComplete,
 * upDateError and isUpdate.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseActivity;
import com.solvivo.shopping.bean.DishBean;
import com.solvivo.shopping.bean.DishTypeBean;
import com.solvivo.shopping.event.DishPirceEvent;
import com.solvivo.shopping.event.DishUpdataStatusEvent;
import com.solvivo.shopping.event.PackageManageEvent;
import com.solvivo.shopping.ui.activity.msh.shop.contract.DishManageContract;
import com.solvivo.shopping.ui.activity.msh.shop.presenter.DishManagePresenter;
import com.solvivo.shopping.ui.adapter.DishAdapter;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.EmojiFilter;
import com.solvivo.shopping.utils.KeyboardUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.CommonDialog;
import com.solvivo.shopping.widget.dialog.DishManageDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DishManageAct extends BaseActivity<DishManagePresenter> implements DishManageContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Null until the first update; the event handlers and isUpdate index its data by row position.
     */
    DishAdapter adp;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView searchFilter;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    /**
     * An empty string means that filter is not applied.
     */
    private String dishName = "";
    private String dishTypeId = "";
    private String status = "";
    /**
     * Created in initViews before the type list is requested, so typeName can set its callbacks on
     * it.
     */
    DishManageDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dish_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("商品管理",R.color.white);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setItemPrefetchEnabled(false);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        dialog = new DishManageDialog(this);
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getList(false,dishName,dishTypeId,status);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getList(true,dishName,dishTypeId,status);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });
        search.setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(22)});
        // Any editor action, not only search, hides the keyboard and is consumed.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideSoftInput(DishManageAct.this.search);
                return true;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the text and reloads the first page with the current status and
                // type.
                dishName = search.getText().toString();
                mPresenter.getList(true,dishName,dishTypeId,status);
            }
        });
        RxView.clicks(searchFilter).throttleFirst(1L, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(v -> showDialog());
        ptr.autoRefresh(true);
        // Sends an empty string when the user's corpId is empty or null; the result arrives
        // through typeName.
        mPresenter.getDishTypeList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Position -1 reloads the whole list; otherwise a confirmation dialog precedes the status
     * change. A status of "1" shows the take-down prompt and sends "0"; any other status sends
     * "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDishUpdataEvent(DishUpdataStatusEvent event) {
        if (event == null) {
            return;
        }
        if(event.getPosition()==-1){
            ptr.autoRefresh(true);
        }else{
            if(event.getDishBean()!=null){
                CommonDialog commonDialog = new CommonDialog(DishManageAct.this);
                String message = event.getDishBean().getStatus().equals("1")?"确认将该商品下架吗？":"确认将该商品上架吗？";
                commonDialog.setUpDataStatus("提示", message, () -> {
                    mPresenter.isUpdateStatus(event.getPosition(),event.getDishBean().getGoodsId(),event.getDishBean().getStatus().equals("1")?"0":"1");
                    commonDialog.dismiss();
                });
                commonDialog.show();
            }
        }
    }

    /**
     * Writes the event's sale price, original price and stock into the row at the event's position
     * in the adapter's data, then redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageManageEvent(PackageManageEvent event) {
        if (event == null) {
            return;
        }
        adp.getData().get(event.getPosition()).setSalePrice(event.getSalePrice());
        adp.getData().get(event.getPosition()).setOriginalPrice(event.getOriginalPrice());
        adp.getData().get(event.getPosition()).setStock(event.getStock());
        adp.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDishPirceEvent(DishPirceEvent event) {
        if (event == null) {
            return;
        }
        // The row position travels as a string extra, so position 3 becomes "3".
        Intent intent=new Intent(DishManageAct.this, PackageManageAct.class);
        intent.putExtra("dishBean",event.getDishBean());
        intent.putExtra("dispostion",event.getPosition()+"");
        startActivity(intent);
    }

    private void showDialog() {
        if (dialog == null) {
            dialog = new DishManageDialog(DishManageAct.this);
        }
        dialog.show();
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void dismissLoading(int loadingType) {

    }

    @Override
    protected boolean isregisterEventBus() {
        // Returns true here, where the three subscriber methods above depend on event delivery.
        return true;
    }

    @Override
    protected DishManagePresenter createPresenter() {
        return new DishManagePresenter(this);
    }


    /**
     * As in other list screens, the first call builds the adapter around list and later calls only
     * redraw it. An empty result hides the whole refresh layout and shows the empty-state view, so
     * pulling to refresh is unavailable until a search or filter change brings rows back.
     */
    @Override
    public void update(List<DishBean> list) {
        if(adp==null){
            adp=new DishAdapter(DishManageAct.this,list);
            rv.setAdapter(adp);
        }else{
            adp.notifyDataSetChanged();
        }
        if(adp.getData().size()==0){
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无商品");
        }else{
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void typeName(List<DishTypeBean> list) {
        // Both callbacks take the current search text; onConfirm clears status and type and
        // reloads without dismissing, while onSubmitConfirm stores the chosen values, reloads and
        // dismisses.
        dialog.setDialog(new DishManageDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                DishManageAct.this.status="";
                DishManageAct.this.dishTypeId="";
                dishName = search.getText().toString();
                mPresenter.getList(true,dishName,DishManageAct.this.dishTypeId,DishManageAct.this.status);
            }

            @Override
            public void onSubmitConfirm(String salesStatus, String checkBoxID) {
                dishName = search.getText().toString();
                DishManageAct.this.status=salesStatus;
                DishManageAct.this.dishTypeId=checkBoxID;
                mPresenter.getList(true,dishName,DishManageAct.this.dishTypeId,DishManageAct.this.status);
                dialog.dismiss();
            }
        },list,DishManageAct.this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        if(isRefresh){
            ptr.onRefreshComplete();
        }else{
            rv.onLoadMoreComplete();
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

    /**
     * Flips the row's stored status instead of using the status argument: "1" becomes "0" and
     * anything else becomes "1", matching the value sent from onDishUpdataEvent.
     */
    @Override
    public void isUpdate(int position,String status) {
        adp.getData().get(position).setStatus(adp.getData().get(position).getStatus().equals("1")?"0":"1");
        adp.notifyDataSetChanged();
    }

    /**
     * Left empty; the type list is requested directly in initViews.
     */
    @Override
    public void typeList(String corpId) {

    }
}
