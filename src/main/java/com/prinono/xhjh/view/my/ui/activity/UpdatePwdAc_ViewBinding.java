/*
 * Connects UpdatePwdAc's layout to its fields. The constructor finds the two password inputs and
 * sends clicks on the submit button to UpdatePwdAc.onClick. unbind clears the inputs and detaches
 * the button listener, and it may run only once per binding.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class UpdatePwdAc_ViewBinding implements Unbinder {
  private UpdatePwdAc target;

  private View updatePwdBtnView;

  @UiThread
  public UpdatePwdAc_ViewBinding(UpdatePwdAc target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdAc_ViewBinding(final UpdatePwdAc target, View source) {
    this.target = target;

    View view;
    // If a view is missing from the layout or has the wrong type, this lookup throws instead of
    // leaving the field null.
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.updatepwd_edpwd1, "field 'edPwd1'", EditText.class);
    target.edPwd2 = Utils.findRequiredViewAsType(source, R.id.updatepwd_edpwd2, "field 'edPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updatepwd_btn, "method 'onClick'");
    updatePwdBtnView = view;
    // The debouncing listener drops rapid repeated taps, which keeps one burst of taps from firing
    // the checks and request several times.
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
    UpdatePwdAc target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPwd1 = null;
    target.edPwd2 = null;

    // Removing the listener stops the button from calling back into the released activity.
    updatePwdBtnView.setOnClickListener(null);
    updatePwdBtnView = null;
  }
}
