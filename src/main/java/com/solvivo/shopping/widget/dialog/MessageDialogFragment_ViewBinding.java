/*
 * Butter Knife view binding for MessageDialogFragment. The constructor copies five views from the
 * inflated layout into the fragment's fields and attaches click listeners to three of them. It
 * keeps those three views so that unbind can detach them. unbind clears the fields and listeners,
 * and works only once.
 */
package com.solvivo.shopping.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivo.shopping.R;

/**
 * Binds the five dialog views and routes debounced clicks on ib_close, tv_left_btn and btn_submit
 * to onClickItem.
 */
public class MessageDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private MessageDialogFragment target;

  private View viewIbClose;

  private View viewTvLeftBtn;

  private View viewBtnSubmit;

  @UiThread
  public MessageDialogFragment_ViewBinding(final MessageDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string goes
    // into that error.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClickItem'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // Debounced, so a rapid second tap is dropped instead of reaching onClickItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn' and method 'onClickItem'");
    target.tv_left_btn = Utils.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'", TextView.class);
    viewTvLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // The btn_submit view fills the field tv_right_btn, so onClickItem sees the id btn_submit for
    // that button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'tv_right_btn' and method 'onClickItem'");
    target.tv_right_btn = Utils.castView(view, R.id.btn_submit, "field 'tv_right_btn'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tv_left_btn = null;
    target.tv_right_btn = null;

    // Each listener captures target, so removing them lets the fragment be collected even if the
    // views outlive it.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvLeftBtn.setOnClickListener(null);
    viewTvLeftBtn = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
