/*
 * Wires the views of a ChangePwdAct screen into the activity's fields and later releases them. A
 * constructor looks up each view by id under a root view and stores it on the target. unbind()
 * then nulls those fields and the stored target, so it can succeed only once per binding.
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

public class ChangePwdAct_ViewBinding implements Unbinder {
    private ChangePwdAct target;

    @UiThread
    public ChangePwdAct_ViewBinding(ChangePwdAct target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdAct_ViewBinding(ChangePwdAct target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the given class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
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
        ChangePwdAct target = this.target;
        // A second unbind() ends here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.account = null;
        target.code = null;
        target.getCode = null;
        target.pwdInput = null;
        target.submit = null;
        target.pwdType = null;
    }
}
