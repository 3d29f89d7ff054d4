/*
 * Binds SetAc's version label from the window or a given root and connects five views to a shared
 * onClick, each through a debouncing listener. The five View fields exist only for unbind. unbind
 * sets tvVersion to null, detaches every listener and leaves target null, so any further call
 * throws.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

/**
 * Binds SetAc's version label and routes its four rows and the logout button to target.onClick.
 */
public class SetAc_ViewBinding implements Unbinder {
  private SetAc target;

  private View viewFeedback;

  private View viewSetPwd;

  private View viewUpdateVersion;

  private View viewAbout;

  private View viewLogout;

  @UiThread
  public SetAc_ViewBinding(SetAc target) {
    // Must run after the content view is set; otherwise the decor view does not hold
    // set_tv_checkversion and the first lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAc_ViewBinding(final SetAc target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.set_tv_checkversion, "field 'tvVersion'", TextView.class);
    // Every row below passes the clicked view on unchanged, so SetAc.onClick sees the row's own
    // id, for example set_ll_feedback for this first one.
    view = Utils.findRequiredView(source, R.id.set_ll_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll_setpwd, "method 'onClick'");
    viewSetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll_updateversion, "method 'onClick'");
    viewUpdateVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button goes through the same debouncing listener, so two quick taps produce a
    // single onClick call.
    view = Utils.findRequiredView(source, R.id.set_btn_logout, "method 'onClick'");
    viewLogout = view;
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
    SetAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Setting null listeners removes the anonymous classes that captured SetAc, so the views no
    // longer reference the activity through them.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSetPwd.setOnClickListener(null);
    viewSetPwd = null;
    viewUpdateVersion.setOnClickListener(null);
    viewUpdateVersion = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
