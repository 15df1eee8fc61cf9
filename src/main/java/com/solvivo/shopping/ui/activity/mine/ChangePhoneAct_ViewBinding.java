/*
 * Binds ChangePhoneAct's eight view fields to views by their ids and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument constructor
 * searches any given root. Each lookup fails if the id is missing or the view is of another type.
 * unbind can run only once: it nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.solvivo.shopping.ui.activity.mine;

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

public class ChangePhoneAct_ViewBinding implements Unbinder {
  private ChangePhoneAct target;

  @UiThread
  public ChangePhoneAct_ViewBinding(ChangePhoneAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneAct_ViewBinding(ChangePhoneAct target, View source) {
    this.target = target;

    // Field names and ids do not line up one to one. For example, the newPhone field is bound to
    // login_pwd_code and holds the typed phone number.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.login_pwd_account, "field 'account'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'pwd'", CleanEditText.class);
    target.pwdType = Utils.findRequiredViewAsType(source, R.id.login_pwd_type, "field 'pwdType'", ImageView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.login_pwd_code, "field 'newPhone'", CleanEditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.login_pwd_get_code, "field 'getCode'", TextView.class);
    // authCode is bound to login_pwd_input and pwd to login_pwd, so the code sent on submit comes
    // from login_pwd_input.
    target.authCode = Utils.findRequiredViewAsType(source, R.id.login_pwd_input, "field 'authCode'", CleanEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.login_pwd_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneAct target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.account = null;
    target.pwd = null;
    target.pwdType = null;
    target.newPhone = null;
    target.getCode = null;
    target.authCode = null;
    target.submit = null;
  }
}
