/*
 * Binds ScanerCodeActivity's scanner view, toolbar, container, light toggle image and label to
 * their layout ids, and releases them on unbind.
 */
package com.solvivo.shopping.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.base.TitleToolbar;

public class ScanerCodeActivity_ViewBinding implements Unbinder {
  private ScanerCodeActivity target;

  @UiThread
  public ScanerCodeActivity_ViewBinding(ScanerCodeActivity target) {
    // Uses the decor view of the activity's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanerCodeActivity_ViewBinding(ScanerCodeActivity target, View source) {
    this.target = target;

    // Each view must exist under that root with the expected class, or the lookup throws with the
    // quoted field name.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.scaner_code_Rl, "field 'layout'", RelativeLayout.class);
    target.zxing_light = Utils.findRequiredViewAsType(source, R.id.zxing_light, "field 'zxing_light'", ImageView.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanerCodeActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target before setting the five view
    // fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.toolbar = null;
    target.layout = null;
    target.zxing_light = null;
    target.needsx = null;
  }
}
