/*
 * Fills LoginAct's nine annotated view fields by id from a source view and nulls them on unbind.
 * The one-argument constructor uses the activity window's decor view as the source, so the layout
 * must already be set when it runs.
 */
package com.solvivo.shopping.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.CleanEditText;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(LoginAct target, View source) {
    this.target = target;

    // Each call throws with the quoted field name if the id is missing or the view is not the
    // requested class, so the layout and the field types must agree.
    target.account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'account'", CleanEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'pwd'", CleanEditText.class);
    target.pwdType = Utils.findRequiredViewAsType(source, R.id.login_pwd_type, "field 'pwdType'", ImageView.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.login_check_agree, "field 'checkAgree'", ImageView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'agreement'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'privacy'", TextView.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.login_check_layout, "field 'checkLayout'", LinearLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login'", TextView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.login_forget_pwd, "field 'forgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so the next one throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so any later use of a view field sees
    // null.
    target.account = null;
    target.pwd = null;
    target.pwdType = null;
    target.checkAgree = null;
    target.agreement = null;
    target.privacy = null;
    target.checkLayout = null;
    target.login = null;
    target.forgetPwd = null;
  }
}
