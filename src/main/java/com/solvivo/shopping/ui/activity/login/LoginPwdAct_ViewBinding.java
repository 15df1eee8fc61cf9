/*
 * Binds LoginPwdAct's seven view fields by id, from the window decor view when no source view is
 * given, and clears them all in unbind.
 */
package com.solvivo.shopping.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.TitleToolbar;
import com.solvivo.shopping.widget.CleanEditText;

public class LoginPwdAct_ViewBinding implements Unbinder {
  private LoginPwdAct target;

  @UiThread
  public LoginPwdAct_ViewBinding(LoginPwdAct target) {
    // The decor view covers the whole window, so any id from the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdAct_ViewBinding(LoginPwdAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    // account is bound as a plain TextView, unlike the editable code and password fields, matching
    // its declared type in LoginPwdAct.
    target.account = Utils.findRequiredViewAsType(source, R.id.login_pwd_account, "field 'account'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.login_pwd_code, "field 'code'", CleanEditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.login_pwd_get_code, "field 'getCode'", TextView.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.login_pwd_input, "field 'pwdInput'", CleanEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.login_pwd_submit, "field 'submit'", TextView.class);
    target.pwdType = Utils.findRequiredViewAsType(source, R.id.login_pwd_type, "field 'pwdType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdAct target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset to null here.
    target.toolbar = null;
    target.account = null;
    target.code = null;
    target.getCode = null;
    target.pwdInput = null;
    target.submit = null;
    target.pwdType = null;
  }
}
