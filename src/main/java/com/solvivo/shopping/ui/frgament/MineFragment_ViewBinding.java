/*
 * Wires MineFragment's fifteen bound view fields to the views of its inflated layout and later
 * undoes that wiring. The constructor resolves each field by resource id inside source. unbind()
 * then clears the stored target and sets every one of those fields back to null. The fragment can
 * use these views only between the two calls, and unbind() can run only once per binding.
 */
package com.solvivo.shopping.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.loadingviewfinal.ScrollViewFinal;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it and uses that as its already-cleared check.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing from source or the view has a different
    // class, and the quoted field name appears in the message. The layout must therefore keep all
    // fifteen ids with matching view types.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.mine_company_name, "field 'companyName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.mine_account, "field 'account'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.mine_account_type, "field 'accountType'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'phone'", TextView.class);
    target.changePhone = Utils.findRequiredViewAsType(source, R.id.mine_change_phone, "field 'changePhone'", LinearLayout.class);
    target.changePwd = Utils.findRequiredViewAsType(source, R.id.mine_change_pwd, "field 'changePwd'", LinearLayout.class);
    target.voiceImage = Utils.findRequiredViewAsType(source, R.id.mine_voice_image, "field 'voiceImage'", ImageView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.mine_about, "field 'about'", LinearLayout.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.mine_version_layout, "field 'versionLayout'", LinearLayout.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.mine_version_name, "field 'versionName'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.mine_agreement, "field 'agreement'", LinearLayout.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.mine_privacy, "field 'privacy'", LinearLayout.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.mine_login_out, "field 'loginOut'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'sv'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind() a second time throws IllegalStateException rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every field listed here is null in the fragment, so code that runs later,
    // such as an event handler updating a view, cannot rely on them.
    target.companyName = null;
    target.account = null;
    target.accountType = null;
    target.phone = null;
    target.changePhone = null;
    target.changePwd = null;
    target.voiceImage = null;
    target.about = null;
    target.versionLayout = null;
    target.versionName = null;
    target.agreement = null;
    target.privacy = null;
    target.loginOut = null;
    target.sv = null;
    target.ptr = null;
  }
}
