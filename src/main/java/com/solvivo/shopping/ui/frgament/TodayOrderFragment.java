/*
 * Lists today's orders, with a search box and a filter dialog, and loads pages through the
 * presenter. Filter state lives in plain string fields (time range, search text, status, order
 * type), and every getOrderList call passes all of them. Its first argument is true for a fresh
 * load and false for the next page. Results arrive through update, and the load-state callbacks
 * all end the list's loading footer. EventBus events either mark an order as confirmed in place or
 * reload the list from the top.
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
import com.solvivo.shopping.event.SureOrderEvent;
import com.solvivo.shopping.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.shopping.ui.adapter.HomeOrderAdapter;
import com.solvivo.shopping.ui.frgament.contract.TodayOrderContract;
import com.solvivo.shopping.ui.frgament.presenter.TodayOrderPresenter;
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

public class TodayOrderFragment extends BaseFragment<TodayOrderPresenter> implements TodayOrderContract.View {
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView SearchFilter;

    /**
     * Created by the first update and reused after that; null until then.
     */
    HomeOrderAdapter adp;
    HomeOrderSearchDialog searchDialog;

    String orderTimeStart = "";
    String orderTimeEnd = "";
    String searchName = "";
    /**
     * Status filter sent with every request. Both dialog callbacks set it back to "21", so no path
     * in this class changes it.
     */
    String status = "21";
    String OrderType = "";
    String orderStatus = "";
    String messageID = "";

    public static TodayOrderFragment getInstance() {
        return new TodayOrderFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_today_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Blocks emoji through EmojiFilter and caps the search text at 22 characters.
        search.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(22)});
        // The title string is passed to the dialog as shown. showDialog creates the dialog again
        // if this field is null.
        searchDialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager(), "今日订单");

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests the next page with the current filters, passing false where the fresh
                // loads pass true.
                mPresenter.getOrderList(false,orderTimeStart,orderTimeEnd, searchName,status,OrderType);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // position is used as an index into the adapter's data, and that order's number
                // goes to OrderDetailsAct through startActString.
                startActString(OrderDetailsAct.class, adp.getData().get(position).getOrderNo());
            }
        });

        RxView.clicks(SearchFilter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> showDialog());

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reloads from the start. Typing "abc" one letter at a time sends three
                // requests, and clearing the box sends one with an empty name.
                searchName = search.getText().toString();
                mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd, searchName,status,OrderType);
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action, since the search
                // already ran as the text changed. Other actions return false so the default
                // handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(search);//关闭软键盘
                    return true;
                }
                return false;
            }
        });

        // The first load uses the defaults: an empty time range, name and type, with status "21".
        mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType);
    }

    private void showDialog() {
        // Covers the case where the dialog was never created.
        if (searchDialog == null) {
            searchDialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager(), "今日订单");
        }
        // The listener is set again on each show, so it reads the field values current at that
        // time.
        searchDialog.setDialog(new HomeOrderSearchDialog.OnConfirmClickListener() {

            @Override
            public void onConfirm(Integer type) {
                // Clears the time range and type but keeps the typed search text. The type
                // argument is not read.
                orderTimeStart = "";
                orderTimeEnd = "";
                status = "21";
                OrderType = "";
                searchName = search.getText().toString();
                mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType);
            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime, String orderStatus, String orderType,
                                        String orderSource) {
                // Applies only the time range and order type. The dialog's orderStatus and
                // orderSource are not used, and status stays "21". The dialog is dismissed here but
                // not in onConfirm.
                orderTimeStart = startTime;
                orderTimeEnd = endTime;
                status="21";
                OrderType = orderType;
                mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType);
                searchDialog.dismiss();

            }
        });
        searchDialog.show();
    }

    @Override
    protected boolean isregisterEventBus() {
        // Must be true for the @Subscribe methods below to receive events.
        return true;
    }

    @Override
    protected TodayOrderPresenter createPresenter() {
        return new TodayOrderPresenter(this);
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
    public void update(List<AllOrderBean> data) {
        // The first result for a view creates the adapter. Later results replace its data.
        if (adp == null || rv.getAdapter() == null) {
            adp = new HomeOrderAdapter(getActivity(), data);
            rv.setAdapter(adp);
        } else {
            adp.setDatas(data);
        }
        // Checks the adapter's data after the update, so an empty result switches to the "暂无订单"
        // placeholder and hides the list.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            rv.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        // refreshComplete, upDateError and loadMoreComplete all only end the loading footer.
        // upDateError does not read isRefresh.
        rv.onLoadMoreComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        rv.onLoadMoreComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore, Integer dataSize) {
        // Lets the list decide whether to offer another page, given the size of the latest result.
        rv.setHasLoadMore(hasLoadMore,dataSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOrederEvent(SureOrderEvent event) {
        // Assumes update has already created the adapter and that the event's position indexes its
        // current data. The order at that position is set to status "22", and the whole list is
        // redrawn.
        if (event == null) {
            return;
        }
        adp.getData().get(event.getPosition()).setOrderStatus("22");
        adp.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllEvent(RefreshHomeEvent event) {
        // Reloads with the current filters and jumps to the top, so the new first page is in view.
        mPresenter.getOrderList(true,orderTimeStart,orderTimeEnd,searchName,status,OrderType);
        rv.scrollToPosition(0);
    }


}
