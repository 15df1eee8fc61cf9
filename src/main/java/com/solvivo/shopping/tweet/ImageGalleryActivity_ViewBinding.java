/*
 * Wires ImageGalleryActivity's iv_save view to saveToFileByPermission through a debounced click
 * listener, found in the given source view or in the window's decor view. unbind detaches the
 * listener and drops both references, and it may run only once per binding.
 */
package com.solvivo.shopping.tweet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  private View view2131296665;

  @UiThread
  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
    // Using the decor view means the lookup searches the whole window, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'saveToFileByPermission'");
    view2131296665 = view;
    // Clicks arriving immediately after a handled click are dropped instead of triggering a second
    // save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveToFileByPermission();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGalleryActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
