/*
 * Binds the phone and SMS code inputs, the tvYzm text view and the forgetpwd button of a
 * ForGetPwdNextAc to its fields, and sends taps on the last two to the activity's onClick. unbind
 * undoes all of it. Build the binder only after the layout is set, because each lookup throws when
 * its id is missing.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class ForGetPwdNextAc_ViewBinding implements Unbinder {
  private ForGetPwdNextAc target;

  /**
   * Kept apart from target.tvYzm because unbind nulls the target's fields first and still needs
   * this view to drop its listener.
   */
  private View tvYzmView;

  private View forgetpwdBtnView;

  @UiThread
  public ForGetPwdNextAc_ViewBinding(ForGetPwdNextAc target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetPwdNextAc_ViewBinding(final ForGetPwdNextAc target, View source) {
    this.target = target;

    View view;
    target.edPho = Utils.findRequiredViewAsType(source, R.id.forgetpwd_ed_pho, "field 'edPho'", EditText.class);
    target.edSms = Utils.findRequiredViewAsType(source, R.id.forgetpwd_ed_sms, "field 'edSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_tv_getsmscode, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = Utils.castView(view, R.id.forgetpwd_tv_getsmscode, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpwd_btn, "method 'onClick'");
    forgetpwdBtnView = view;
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
    ForGetPwdNextAc target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYzm = null;
    target.edPho = null;
    target.edSms = null;

    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    forgetpwdBtnView.setOnClickListener(null);
    forgetpwdBtnView = null;
  }
}
