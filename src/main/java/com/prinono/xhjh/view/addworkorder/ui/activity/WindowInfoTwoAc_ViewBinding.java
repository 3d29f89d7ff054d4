/*
 * Fills WindowInfoTwoAc's vVisOne and vVisTwo with two untyped Views and sends its back and next
 * buttons to target.onClick. unbind clears those two fields, detaches both listeners and throws if
 * it is run again.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class WindowInfoTwoAc_ViewBinding implements Unbinder {
  private WindowInfoTwoAc target;

  private View windowinfoTwoBtnBackView;

  private View windowinfoTwoBtnNextView;

  @UiThread
  public WindowInfoTwoAc_ViewBinding(WindowInfoTwoAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindowInfoTwoAc_ViewBinding(final WindowInfoTwoAc target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so these fields need no cast, but the layout must
    // contain both ids or construction fails with IllegalStateException.
    target.vVisOne = Utils.findRequiredView(source, R.id.windowinfo_two_ll_vis_one, "field 'vVisOne'");
    target.vVisTwo = Utils.findRequiredView(source, R.id.windowinfo_two_ll_vis_two, "field 'vVisTwo'");
    view = Utils.findRequiredView(source, R.id.windowinfo_two_btn_back, "method 'onClick'");
    windowinfoTwoBtnBackView = view;
    // The anonymous listener captures the final target, so each button keeps a reference to the
    // activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windowinfo_two_btn_next, "method 'onClick'");
    windowinfoTwoBtnNextView = view;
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
    WindowInfoTwoAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null drops its references to views of this layout.
    target.vVisOne = null;
    target.vVisTwo = null;

    windowinfoTwoBtnBackView.setOnClickListener(null);
    windowinfoTwoBtnBackView = null;
    windowinfoTwoBtnNextView.setOnClickListener(null);
    windowinfoTwoBtnNextView = null;
  }
}
