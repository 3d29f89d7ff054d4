/*
 * Connects a TobePaidAc to its inflated views. The constructor writes the money label into the
 * activity's field and attaches listeners that pass cancel and continue taps to its onClick. It
 * keeps those two views so that unbind can detach them later; unbind may run only once, and
 * afterwards tvMoney is null.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

/**
 * Binds TobePaidAc's amount label and routes cancel and continue to target.onClick. The
 * countdown labels are looked up in init.
 */
public class TobePaidAc_ViewBinding implements Unbinder {
  private TobePaidAc target;

  private View viewCancel;

  private View viewContinue;

  @UiThread
  public TobePaidAc_ViewBinding(TobePaidAc target) {
    // This form searches the window's decor view, so the activity must have set its content view
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TobePaidAc_ViewBinding(final TobePaidAc target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tobepaid_tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tobepaid_tv_cancel, "method 'onClick'");
    viewCancel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tobepaid_tv_continue, "method 'onClick'");
    viewContinue = view;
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
    TobePaidAc target = this.target;
    // target is cleared on the first call, so any later unbind fails here instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
