/*
 * Binds the phone and SMS code inputs, the tvYzm text view and the setpwd button of a
 * RegisterNextAc, and sends taps on the last two to the activity's onClick. The layout must
 * already hold every id, since each lookup throws otherwise. unbind may run only once.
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

public class RegisterNextAc_ViewBinding implements Unbinder {
  private RegisterNextAc target;

  /**
   * Held so unbind can detach the listener after the target's tvYzm field is nulled.
   */
  private View tvYzmView;

  /**
   * The button has no field on the activity; this reference exists only for unbinding.
   */
  private View setpwdBtnView;

  @UiThread
  public RegisterNextAc_ViewBinding(RegisterNextAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNextAc_ViewBinding(final RegisterNextAc target, View source) {
    this.target = target;

    View view;
    target.edPho = Utils.findRequiredViewAsType(source, R.id.setpwd_ed_pho, "field 'edPho'", EditText.class);
    target.edSms = Utils.findRequiredViewAsType(source, R.id.setpwd_ed_sms, "field 'edSms'", EditText.class);
    // One lookup serves both the field and the click listener. castView throws unless the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.setpwd_tv_getsmscode, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = Utils.castView(view, R.id.setpwd_tv_getsmscode, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd_btn, "method 'onClick'");
    setpwdBtnView = view;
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
    RegisterNextAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPho = null;
    target.edSms = null;
    target.tvYzm = null;

    // Dropping the listeners releases the inner classes that capture target.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    setpwdBtnView.setOnClickListener(null);
    setpwdBtnView = null;
  }
}
