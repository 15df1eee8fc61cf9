/*
 * Binds ShopPictureFragment's banner by id for Butter Knife and clears it on unbind. The lookup
 * throws if the layout lacks R.id.banner or that view is not a DetailBannerView. A second unbind
 * throws because target is already null.
 */
package com.solvivo.shopping.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;
import com.solvivo.shopping.widget.DetailBannerView;

public class ShopPictureFragment_ViewBinding implements Unbinder {
  private ShopPictureFragment target;

  @UiThread
  public ShopPictureFragment_ViewBinding(ShopPictureFragment target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", DetailBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
