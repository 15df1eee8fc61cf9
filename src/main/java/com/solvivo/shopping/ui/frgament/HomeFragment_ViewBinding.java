/*
 * Binds HomeFragment's views from an inflated layout and releases them again. The constructor
 * looks up each view in source by its resource id and assigns it to the matching field of the
 * fragment, so those fields are usable only after construction. unbind() later nulls the same
 * fields and ends the binding. The two steps share the stored target, which is the only record of
 * whether the binding is still live.
 */
package com.solvivo.shopping.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.tab.TabPageIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from source or the view is not of
    // the given class, and its message carries the quoted field description. A layout change
    // therefore surfaces here rather than as a later null.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerView'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'title'", TextView.class);
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.home_message_number, "field 'messageNumber'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.home_message_layout, "field 'messageLayout'", RelativeLayout.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.home_total_money, "field 'totalMoney'", TextView.class);
    target.waitOrder = Utils.findRequiredViewAsType(source, R.id.home_wait_order, "field 'waitOrder'", TextView.class);
    target.todayOrder = Utils.findRequiredViewAsType(source, R.id.home_today_order, "field 'todayOrder'", TextView.class);
    target.allOrder = Utils.findRequiredViewAsType(source, R.id.home_all_order, "field 'allOrder'", TextView.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.title = null;
    target.messageNumber = null;
    target.messageLayout = null;
    target.totalMoney = null;
    target.waitOrder = null;
    target.todayOrder = null;
    target.allOrder = null;
    target.myTab = null;
    target.vp = null;
    target.refreshLayout = null;
  }
}
