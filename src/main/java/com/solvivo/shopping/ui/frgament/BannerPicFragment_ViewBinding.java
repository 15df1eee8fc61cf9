/*
 * Binds BannerPicFragment's picture view and releases it on unbind.
 */
package com.solvivo.shopping.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;

/**
 * Binds ivPic, the page's picture. Binding throws if R.id.iv_pic is absent or not an ImageView.
 */
public class BannerPicFragment_ViewBinding implements Unbinder {
  private BannerPicFragment target;

  @UiThread
  public BannerPicFragment_ViewBinding(BannerPicFragment target, View source) {
    // Kept so that unbind clears the field of the same fragment.
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerPicFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
