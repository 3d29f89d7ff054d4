/*
 * Connects the submit button of UpdateInstallInfoAc to its onClick through a debouncing listener,
 * and removes that listener on unbind. A second call to unbind throws.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class UpdateInstallInfoAc_ViewBinding implements Unbinder {
  private UpdateInstallInfoAc target;

  private View btnView;

  @UiThread
  public UpdateInstallInfoAc_ViewBinding(UpdateInstallInfoAc target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInstallInfoAc_ViewBinding(final UpdateInstallInfoAc target, View source) {
    this.target = target;

    View view;
    // The button has no activity field, so btnView is the only handle unbind has for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.updateinstall_btn, "method 'onClick'");
    btnView = view;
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
    UpdateInstallInfoAc target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching the button again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    btnView.setOnClickListener(null);
    btnView = null;
  }
}
