/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and switches to an
 * empty-state panel when the list is empty. initViews connects the refresh listener to
 * MessagePresenter.getMessageList(true) and the load-more listener to getMessageList(false), then
 * starts a refresh at once, so the first page loads when the screen opens. The presenter answers
 * through the contract callbacks. update redraws the list, hasLoadMore and the complete methods
 * end the spinners, and upDateError ends whichever spinner its flag names. An EventBus subscriber
 * changes the status of one row, chosen by position, when a MessageEvent arrives.
 */
package com.solvivo.shopping.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.solvivo.shopping.bean.MessageBean;
import com.solvivo.shopping.event.MessageEvent;
import com.solvivo.shopping.ui.activity.message.contract.MessageContract;
import com.solvivo.shopping.ui.activity.message.presenter.MessagePresenter;
import com.solvivo.shopping.ui.adapter.MessageAdapter;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.widget.dialog.MProgressDialog;
import com.solvivo.shopping.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAct extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    /**
     * Created on the first update call and reused for every later call.
     */
    MessageAdapter adp;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("消息中心", R.color.white);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps a sideways drag from being read as a pull-to-refresh gesture.
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getMessageList(false);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getMessageList(true);
            }
        });

        // Starts a refresh as soon as the screen is built. This fires the refresh listener above,
        // which asks the presenter for page 1.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int reqCode) {
        // The request code is not used, so every request shows the same progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int reqCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }


    @Override
    public void update(List<MessageBean> list) {
        // The first call builds the adapter around the given list. Later calls only notify it, so
        // they depend on the presenter passing the same list object it changes each time, which
        // MessagePresenter does.
        if (adp == null) {
            adp = new MessageAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }

        // The empty check reads the adapter's data, not the argument. An empty result hides the
        // whole refresh layout and shows the no-data image and text instead.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_message_no_data);
            noDataText.setText("暂无消息");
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
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore, Integer count) {
        rv.setHasLoadMore(hasMore, count);
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Ends only the spinner that matches the failed request: the pull-to-refresh header for a
        // refresh, the list footer for load-more.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    /**
     * Runs on the main thread because it changes adapter data and redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) return;

        // Events without a message id are ignored.
        if (StringUtils.isEmptyOrNull(event.getMessageId())) {
            return;
        }
        // The event's position indexes the current adapter data. With 5 rows shown, position 5 or
        // higher is ignored, while position 2 sets row 2's status to "3" and redraws the whole
        // list.
        if (adp.getData().size() > event.getPosition()) {
            adp.getData().get(event.getPosition()).setMessageStatus("3");
            adp.notifyDataSetChanged();
        }

    }
}
