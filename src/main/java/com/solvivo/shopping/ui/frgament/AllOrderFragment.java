/*
 * Shows a paged list of orders that the user can narrow by search text and by a filter dialog, and
 * reloads the list through the presenter whenever a criterion changes. The current criteria live
 * in fields, and every getOrderList call passes the whole set. The first argument is true for the
 * initial load, search, filter and event paths, and false only from load-more. The presenter
 * answers through update, hasLoadMore, loadMoreComplete and upDateError. EventBus events either
 * change one row's status or reload page one and scroll back to the top.
 */
package com.solvivo.shopping.ui.frgament;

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

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseFragment;
import com.solvivo.shopping.bean.AllOrderBean;
import com.solvivo.shopping.event.RefreshHomeEvent;
import com.solvivo.shopping.event.SureAllOrderEvent;
import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.shopping.ui.adapter.AllOrderAdapter;
import com.solvivo.shopping.ui.frgament.contract.AllOrderContract;
import com.solvivo.shopping.ui.frgament.presenter.AllOrderPresenter;
import com.solvivo.shopping.utils.EmojiFilter;
import com.solvivo.shopping.utils.KeyboardUtils;
import com.solvivo.shopping.widget.CleanEditText;
import com.solvivo.shopping.widget.dialog.HomeOrderSearchDialog;
import com.solvivo.shopping.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment<AllOrderPresenter> implements AllOrderContract.View {
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView SearchFilter;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    /**
     * Created by the first update call and null until then, so the item-click and status-event
     * handlers depend on a list having arrived.
     */
    AllOrderAdapter adp;
    HomeOrderSearchDialog searchDialog;
    /**
     * The criteria fields start empty and are sent unchanged to every query; the dialog's reset
     * path puts all of them back to empty except the search text.
     */
    String orderTimeStart="";
    String orderTimeEnd="";
    String searchName="";
    String status="";
    String OrderType="";
    String orderStatus="";
    String messageID="";
    private String orderSource = "";

    public static AllOrderFragment getInstance() {
        return new AllOrderFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
       initView();
    }

    private void initView(){
        // Built with its title once per view; showDialog builds it again only if this reference is
        // null.
        searchDialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager(),"全部订单");
        // Strips emoji and caps the search text at 22 characters, so searchName can never be
        // longer than that.
        search.setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(22)});
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Passes false so the presenter fetches the next page with the same criteria
                // instead of starting over.
                mPresenter.getOrderList(false,orderTimeStart,orderTimeEnd,searchName,status,OrderType,orderSource);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // The clicked position indexes the adapter's data directly, and that order's
                // number is handed to the details screen.
                startActString(OrderDetailsAct.class, adp.getData().get(position).getOrderNo());
            }
        });
        // throttleFirst keeps only the first tap in each one-second window, so fast repeated taps
        // open the dialog once.
        RxView.clicks(SearchFilter).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(v -> showDialog());

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit runs its own first-page query with the text so far; typing three
                // characters sends three requests, and clearing the field sends one with empty
                // text.
                searchName=search.getText().toString();
                mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType,orderSource);
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key only hides the keyboard, because the watcher has already queried;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(search);
                    return true;
                }
                return false;
            }
        });
        // Initial load with every criterion empty.
        mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType,orderSource);
    }

    @Override
    protected AllOrderPresenter createPresenter() {
        return new AllOrderPresenter(this);
    }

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

    @Override
    protected boolean isregisterEventBus() {
        // Registers with EventBus so the two @Subscribe handlers below receive events.
        return true;
    }

    /**
     * The first call for a view creates and attaches the adapter. Later calls replace its data.
     * The empty state is then judged from the adapter's data, not from the incoming list.
     */
    @Override
    public void update(List<AllOrderBean> list) {
        // The second check covers a recreated view, where adp survives in the field but the new
        // RecyclerView has no adapter yet.
        if(adp==null || rv.getAdapter()==null){
            adp = new AllOrderAdapter(getActivity(), list);
            rv.setAdapter(adp);
        }else {
            adp.setDatas(list);
        }
        rv.setFocusable(false);

        //空数据处理--------------------------------------------------------------------------------------
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            rv.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
       //空数据处理--------------------------------------------------------------------------------------

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void upDateError(boolean isRefresh) {
        // A failed load-more must close the load-more state that loadMore opened; a failed refresh
        // leaves the list untouched.
        if(!isRefresh){
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore, Integer dataSize) {
        // Passes the presenter's verdict and page size straight to the list, which decides whether
        // to keep offering load-more.
        rv.setHasLoadMore(hasLoadMore,dataSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureAllOrderEvent(SureAllOrderEvent event){
        // The event carries an adapter position; that row's status is set to "22" and the whole
        // list is redrawn.
        if (event==null){
            return;
        }
        adp.getData().get(event.getPosition()).setOrderStatus("22");
        adp.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllEvent(RefreshHomeEvent event) {
        // Reloads page one with the current criteria. This event is posted by HomeFragment's
        // pull-to-refresh.
        mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType,orderSource);
        rv.scrollToPosition(0);
    }

    /**
     * 用来显示的dialog
     */
    private void showDialog() {
        if (searchDialog == null) {
            searchDialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager(),"全部订单");
        }
        // The listener is replaced on each show, so both callbacks always write to this fragment's
        // current fields.
        searchDialog.setDialog(new HomeOrderSearchDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                // Clears every filter but keeps the typed search text, ignores the type argument
                // and does not dismiss the dialog itself.
                orderTimeStart="";
                orderTimeEnd="";
                status="";
                OrderType="";
                orderSource = "";
                searchName=search.getText().toString();
                mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType,orderSource);
            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime, String orderStatus, String orderType, String source) {
                // Stores the dialog's values, keeps the current searchName, queries page one and
                // then closes the dialog.
                orderTimeStart=startTime;
                orderTimeEnd=endTime;
                status=orderStatus;
                OrderType=orderType;
                orderSource = source;
                mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType,orderSource);
                searchDialog.dismiss();
            }
        });
        searchDialog.show();
    }

}
