/*
 * Generated binding that finds FindProductBrandAc's empty-state and network-error views by id and
 * clears those fields on unbind.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class FindProductBrandAc_ViewBinding implements Unbinder {
  private FindProductBrandAc target;

  @UiThread
  public FindProductBrandAc_ViewBinding(FindProductBrandAc target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindProductBrandAc_ViewBinding(FindProductBrandAc target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and its message names the field.
    target.no_data = Utils.findRequiredView(source, R.id.searchchatproblem_ll_noresult, "field 'no_data'");
    target.network_disabled = Utils.findRequiredView(source, R.id.network_disabled, "field 'network_disabled'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindProductBrandAc target = this.target;
    // Calling unbind a second time throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data = null;
    target.network_disabled = null;
  }
}
