/*
 * Looks up the pager and tab bar views by id, assigns them to the activity's fields, and clears
 * them again on unbind. The single-argument constructor uses the window's decor view as the root
 * of the search.
 */
package com.solvivo.shopping.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CustomViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mCustomViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomViewPager = null;
    target.mTabLayout = null;
  }
}
