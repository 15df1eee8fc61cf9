/*
 * Runs the home screen: company title, four counters, an unread-message badge and a two-tab pager
 * of order lists under a collapsible header with pull-to-refresh. The presenter reports counts
 * through upDateMessage and upTodayData, and upDateError reports failures; each of these ends the
 * refresh spinner. Pulling to refresh reloads both counts and posts RefreshHomeEvent, which this
 * fragment and the all-orders tab both handle. Message events only reload the badge.
 */
package com.solvivo.shopping.ui.frgament;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.R;
import com.solvivo.shopping.base.BaseFragment;
import com.solvivo.shopping.bean.MessageNumberBean;
import com.solvivo.shopping.bean.TodayDataBean;
import com.solvivo.shopping.event.MessageEvent;
import com.solvivo.shopping.event.RefreshHomeEvent;
import com.solvivo.shopping.event.TuiMessageEvent;
import com.solvivo.shopping.ui.adapter.HeaderFragAdp;
import com.solvivo.shopping.ui.frgament.contract.HomeContract;
import com.solvivo.shopping.ui.frgament.presenter.HomePresenter;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.widget.headerBehavior.HomeHeaderBehavior;
import com.solvivo.shopping.widget.tab.TabPageIndicator;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.headerview)
    AppBarLayout headerView;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.view_pager)
    ViewPager vp;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_title)
    TextView title;
    @BindView(R.id.home_total_money)
    TextView totalMoney;
    @BindView(R.id.home_wait_order)
    TextView waitOrder;
    @BindView(R.id.home_today_order)
    TextView todayOrder;
    @BindView(R.id.home_all_order)
    TextView allOrder;
    @BindView(R.id.home_message_layout)
    RelativeLayout messageLayout;
    @BindView(R.id.home_message_number)
    TextView messageNumber;


    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
       // Names over 10 characters are cut to their first 10 plus "..."; a 14-character name shows
       // 10 characters and the dots, and an empty or null name shows nothing.
       if(!StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) && AccountHelper.getUser().getCorpName().length()>10){
           title.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName())?"":AccountHelper.getUser().getCorpName().substring(0, 10) +"...");
       }else {
           title.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName())?"":AccountHelper.getUser().getCorpName());
       }
        // titles and fragments are fields, so they outlive a recreated view. The guard builds the
        // two tabs only once per instance; each new view gets its pager adapter and tab strip.
        if(titles.size()==0){
            titles.add(getResources().getString(R.string.lang_today_order));
            titles.add(getResources().getString(R.string.lang_all_order));
            fragments.add(TodayOrderFragment.getInstance());
            fragments.add(AllOrderFragment.getInstance());
        }
        vp.setPageMargin(SizeUtils.dp2px(getActivity(),0));
        // The offscreen limit equals the tab count of two, so both tab fragments stay alive with
        // their lists when the user switches tabs.
        vp.setOffscreenPageLimit(titles.size());
        // The child fragment manager is used because the tab fragments are nested inside this one.
        vp.setAdapter(new HeaderFragAdp(getChildFragmentManager(),titles,fragments));
        myTab.setViewPager(vp);
        setTabPagerIndicator();
        headerView.addOnOffsetChangedListener(this);
        initAppbar();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads both counters and tells subscribers, including the order tabs, to reload
                // page one.
                mPresenter.getMessageCount();
                mPresenter.getTodayData();
                EventBus.getDefault().post(new RefreshHomeEvent());
            }
        });
        RxView.clicks(messageLayout).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(v -> mPresenter.toMessage());
        mPresenter.getMessageCount();
        mPresenter.getTodayData();

    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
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
        return true;
    }

    private void initAppbar() {
        // The layout must give the header a HomeHeaderBehavior; otherwise the cast fails.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) headerView.getLayoutParams();
        HomeHeaderBehavior behavior = (HomeHeaderBehavior) lp.getBehavior();
        // canDrag returning true lets the header be dragged by touches on the header itself, not
        // only by scrolling the list.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    private void setTabPagerIndicator() {
        myTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        myTab.setDividerPadding(SizeUtils.dp2px(MyApplication.getContext(), 0));
        myTab.setUnderlineColor(Color.parseColor("#F5F5F5"));
        myTab.setIndicatorColor(Color.parseColor("#0099E6"));
        myTab.setTextColorSelected(Color.parseColor("#222222"));
        myTab.setTextColor(Color.parseColor("#999999"));
        // Text sizes are given in sp and converted to pixels, so they follow the user's font
        // scale.
        myTab.setTextSize(SizeUtils.sp2px(MyApplication.getContext(), 13), SizeUtils.sp2px(MyApplication.getContext(), 16));
        myTab.setSameLineLength(SizeUtils.sp2px(MyApplication.getContext(), 10));
    }

    @Override
    public void upDateMessage(MessageNumberBean messageNumberBean) {
        // "0" hides the badge. Counts over 99 show "99+" at a smaller size: "150" shows "99+" and
        // "7" shows "7". Text that is not a number fails to parse and hides the badge.
        if(messageNumberBean.getNoticeNum().equals("0")){
            messageNumber.setVisibility(View.GONE);
        }else {
            try {
                messageNumber.setVisibility(View.VISIBLE);
                if(Integer.parseInt(messageNumberBean.getNoticeNum())>99){
                    messageNumber.setTextSize(8);
                    messageNumber.setText("99+");
                }else {
                    messageNumber.setTextSize(10);
                    messageNumber.setText(messageNumberBean.getNoticeNum());
                }
            }catch (Exception e){
                messageNumber.setVisibility(View.GONE);
            }

        }
        // Both data callbacks call finishRefresh, so whichever answer arrives first ends the
        // spinner.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void upTodayData(TodayDataBean todayDataBean) {
            totalMoney.setText(todayDataBean.getTodayOrderCount());
            waitOrder.setText(todayDataBean.getUndeliveredOrderCount());
            todayOrder.setText(todayDataBean.getUnreceivedOrderCount());
            allOrder.setText(todayDataBean.getTotalOrderCount());
            refreshLayout.finishRefresh(true);
    }

    @Override
    public void upDateError() {
        // Without this a failed request would leave the refresh spinner running.
        refreshLayout.finishRefresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllEvent(RefreshHomeEvent event) {
        // Expands the header first, then after 300 ms turns refresh on and starts it; the counts
        // are requested at once without waiting for the delay.
        headerView.setExpanded(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefresh();
            }
        },300);
        mPresenter.getMessageCount();
        mPresenter.getTodayData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
       // A new message changes only the unread count, so only the badge is reloaded.
       mPresenter.getMessageCount();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuiMessageEvent(TuiMessageEvent event) {
        mPresenter.getMessageCount();
    }

}
