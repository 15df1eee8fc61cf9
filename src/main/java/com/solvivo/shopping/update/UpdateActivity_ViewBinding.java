package com.solvivo.shopping.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;

/**
 * Binds the update text and the two optional buttons, and routes debounced clicks on btn_close,
 * btn_not_show and btn_update to onClick.
 */
public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View viewBtnNotShow;

  private View viewBtnClose;

  private View viewBtnUpdate;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mTextUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTextUpdateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_not_show, "field 'btnNotShow' and method 'onClick'");
    target.btnNotShow = Utils.castView(view, R.id.btn_not_show, "field 'btnNotShow'", Button.class);
    viewBtnNotShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextUpdateInfo = null;
    target.btnNotShow = null;
    target.btnClose = null;

    viewBtnNotShow.setOnClickListener(null);
    viewBtnNotShow = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
