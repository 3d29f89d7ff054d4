/*
 * Wires the back and next buttons of a WindowInfoThreeAc to its onClick and undoes that in unbind.
 * No activity fields are filled, so the binding holds the two buttons itself to remove their
 * listeners later.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class WindowInfoThreeAc_ViewBinding implements Unbinder {
  private WindowInfoThreeAc target;

  private View windowinfoThreeBtnBackView;

  private View windowinfoThreeBtnNextView;

  @UiThread
  public WindowInfoThreeAc_ViewBinding(WindowInfoThreeAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindowInfoThreeAc_ViewBinding(final WindowInfoThreeAc target, View source) {
    this.target = target;

    View view;
    // Both buttons share one handler, so target.onClick must tell them apart by the clicked view's
    // id. A missing id throws IllegalStateException naming method 'onClick'.
    view = Utils.findRequiredView(source, R.id.windowinfo_three_btn_back, "method 'onClick'");
    windowinfoThreeBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windowinfo_three_btn_next, "method 'onClick'");
    windowinfoThreeBtnNextView = view;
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
    WindowInfoThreeAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw here, before it can touch the button
    // fields that the first call already set to null.
    this.target = null;

    windowinfoThreeBtnBackView.setOnClickListener(null);
    windowinfoThreeBtnBackView = null;
    windowinfoThreeBtnNextView.setOnClickListener(null);
    windowinfoThreeBtnNextView = null;
  }
}
