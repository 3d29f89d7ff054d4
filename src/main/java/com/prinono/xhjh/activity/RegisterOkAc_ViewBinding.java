/*
 * Binds the two password inputs and the iv image of a RegisterOkAc. Taps on the setpwd button, the
 * setpwd_ll_ view and the agreement text go to its onClick. Only the inputs and the image become
 * activity fields; the three clicked views are kept here just for unbinding. Build the binder
 * after the layout is set and unbind it once.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class RegisterOkAc_ViewBinding implements Unbinder {
  private RegisterOkAc target;

  private View setpwdBtnView;

  /**
   * Refers to the view with id setpwd_ll_, trailing underscore included.
   */
  private View setpwdLlView;

  private View setpwdTvAgreementView;

  @UiThread
  public RegisterOkAc_ViewBinding(RegisterOkAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOkAc_ViewBinding(final RegisterOkAc target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type (EditText here,
    // ImageView for iv), and reports the quoted field name.
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.setpwd_ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.setpwd_ed_pwd1, "field 'edPwd1'", EditText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.setpwd_iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setpwd_btn, "method 'onClick'");
    setpwdBtnView = view;
    // Taps on all three views reach the same onClick, so it must branch on the view id. The
    // debouncing wrapper lets only one of several quick taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd_ll_, "method 'onClick'");
    setpwdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd_tv_agreement, "method 'onClick'");
    setpwdTvAgreementView = view;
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
    RegisterOkAc target = this.target;
    // Fails on a second call, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPwd = null;
    target.edPwd1 = null;
    target.iv = null;

    // No target field refers to these views, so the kept references are the only way to detach
    // their listeners.
    setpwdBtnView.setOnClickListener(null);
    setpwdBtnView = null;
    setpwdLlView.setOnClickListener(null);
    setpwdLlView = null;
    setpwdTvAgreementView.setOnClickListener(null);
    setpwdTvAgreementView = null;
  }
}
