/*
 * Assigns ForgetBeforeAct's toolbar, account field and next button from the given view, using the
 * window decor view when none is passed, and clears them in unbind.
 */
package com.solvivo.shopping.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.widget.CleanEditText;

public class ForgetBeforeAct_ViewBinding implements Unbinder {
  private ForgetBeforeAct target;

  @UiThread
  public ForgetBeforeAct_ViewBinding(ForgetBeforeAct target) {
    // Delegates to the two-argument constructor so all lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetBeforeAct_ViewBinding(ForgetBeforeAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    // A missing id or a wrong view class raises an exception naming the field.
    target.account = Utils.findRequiredViewAsType(source, R.id.forget_before_account, "field 'account'", CleanEditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.forget_before_next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetBeforeAct target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.account = null;
    target.next = null;
  }
}
