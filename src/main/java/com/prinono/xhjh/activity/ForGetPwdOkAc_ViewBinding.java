/*
 * Wires ForGetPwdOkAc's two password fields and the submit button from a root view, and clears
 * them on unbind. The one-argument constructor takes the window's decor view as that root.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class ForGetPwdOkAc_ViewBinding implements Unbinder {
  private ForGetPwdOkAc target;

  private View forgetpwdBtnView;

  @UiThread
  public ForGetPwdOkAc_ViewBinding(ForGetPwdOkAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetPwdOkAc_ViewBinding(final ForGetPwdOkAc target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if either id is missing or not an EditText.
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.forgetpwdok_ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.forgetpwdok_ed_pwd1, "field 'edPwd1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_btn, "method 'onClick'");
    forgetpwdBtnView = view;
    // Clicks go through a debouncing listener to the activity's onClick.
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
    ForGetPwdOkAc target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPwd = null;
    target.edPwd1 = null;

    // Detaches the click listener so the button no longer calls into the finished activity.
    forgetpwdBtnView.setOnClickListener(null);
    forgetpwdBtnView = null;
  }
}
