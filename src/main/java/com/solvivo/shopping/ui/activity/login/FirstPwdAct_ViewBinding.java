/*
 * Connects FirstPwdAct's annotated fields to views found by id and clears them again. Built with
 * only the activity, it searches that activity's window decor view. unbind nulls every field and
 * the stored target, and a second unbind throws IllegalStateException.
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

public class FirstPwdAct_ViewBinding implements Unbinder {
  private FirstPwdAct target;

  @UiThread
  public FirstPwdAct_ViewBinding(FirstPwdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstPwdAct_ViewBinding(FirstPwdAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view is not of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    target.firstPwd = Utils.findRequiredViewAsType(source, R.id.first_pwd, "field 'firstPwd'", CleanEditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.first_new_pwd, "field 'newPwd'", CleanEditText.class);
    target.newPwdAgain = Utils.findRequiredViewAsType(source, R.id.first_new_pwd_again, "field 'newPwdAgain'", CleanEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.first_pwd_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches repeat calls.
    this.target = null;

    target.toolbar = null;
    target.firstPwd = null;
    target.newPwd = null;
    target.newPwdAgain = null;
    target.submit = null;
  }
}
