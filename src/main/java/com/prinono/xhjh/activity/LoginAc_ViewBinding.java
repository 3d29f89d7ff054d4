/*
 * Wires a LoginAc's views to its fields: the password and SMS panels (vPwd, vSms), the phone and
 * password inputs, the phone and SMS code inputs, the image code row and its input, the mCode
 * image and the tvYzm text. Seven views (mCode, tvYzm and five more known only by id) forward taps
 * to the activity's single onClick, which must tell them apart by view id. unbind clears the ten
 * fields and all seven listeners. After that the activity must not read those fields.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class LoginAc_ViewBinding implements Unbinder {
  private LoginAc target;

  /**
   * Each *View field below holds a clicked view only so unbind can remove its listener; five of
   * them have no matching field on the activity.
   */
  private View mCodeView;

  private View loginSmsTvView;

  private View loginForgetpwdTvView;

  private View tvYzmView;

  private View loginPwdTvView;

  private View loginBtnOkView;

  private View loginBtnRegisterView;

  @UiThread
  public LoginAc_ViewBinding(LoginAc target) {
    // Uses the decor view as the root, so every id is searched across the whole window and
    // setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAc_ViewBinding(final LoginAc target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing and names the field from the description
    // string. A layout change that drops any of these ids therefore fails at bind time, not later
    // with a null.
    target.vPwd = Utils.findRequiredView(source, R.id.login_ll_pwd, "field 'vPwd'");
    target.vSms = Utils.findRequiredView(source, R.id.login_ll_sms, "field 'vSms'");
    target.edPwdPho = Utils.findRequiredViewAsType(source, R.id.login1_ed_pwdpho, "field 'edPwdPho'", EditText.class);
    target.edPwdPwd = Utils.findRequiredViewAsType(source, R.id.login1_ed_pwdpwd, "field 'edPwdPwd'", EditText.class);
    target.edSMSPho = Utils.findRequiredViewAsType(source, R.id.login1_ed_smspho, "field 'edSMSPho'", EditText.class);
    target.edSMSPwd = Utils.findRequiredViewAsType(source, R.id.login1_ed_smscode, "field 'edSMSPwd'", EditText.class);
    target.vImgYzm = Utils.findRequiredView(source, R.id.login_ll_imgyzm, "field 'vImgYzm'");
    target.edImgYzm = Utils.findRequiredViewAsType(source, R.id.login1_ed_imgyzm, "field 'edImgYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'mCode' and method 'onClick'");
    // castView throws unless the found view is an ImageView. The same view then gets both the
    // field and the listener.
    target.mCode = Utils.castView(view, R.id.iv_showCode, "field 'mCode'", ImageView.class);
    mCodeView = view;
    // Debouncing drops taps that arrive before the main thread has handled the previous one, so a
    // quick double tap on, say, the login button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sms_tv, "method 'onClick'");
    loginSmsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpwd_tv, "method 'onClick'");
    loginForgetpwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login1_tv_getsmscode, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = Utils.castView(view, R.id.login1_tv_getsmscode, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_tv, "method 'onClick'");
    loginPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_ok, "method 'onClick'");
    loginBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_register, "method 'onClick'");
    loginBtnRegisterView = view;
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
    LoginAc target = this.target;
    // Bindings are one-shot. target is read and cleared first, so a second unbind fails here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPwd = null;
    target.vSms = null;
    target.edPwdPho = null;
    target.edPwdPwd = null;
    target.edSMSPho = null;
    target.edSMSPwd = null;
    target.tvYzm = null;
    target.vImgYzm = null;
    target.edImgYzm = null;
    // From here on the activity's view fields are null; any callback that still reads them
    // afterwards gets null.
    target.mCode = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    mCodeView.setOnClickListener(null);
    mCodeView = null;
    loginSmsTvView.setOnClickListener(null);
    loginSmsTvView = null;
    loginForgetpwdTvView.setOnClickListener(null);
    loginForgetpwdTvView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    loginPwdTvView.setOnClickListener(null);
    loginPwdTvView = null;
    loginBtnOkView.setOnClickListener(null);
    loginBtnOkView = null;
    loginBtnRegisterView.setOnClickListener(null);
    loginBtnRegisterView = null;
  }
}
