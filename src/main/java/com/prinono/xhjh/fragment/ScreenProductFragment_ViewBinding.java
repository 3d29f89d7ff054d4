/*
 * Binds and unbinds ScreenProductFragment's RecyclerView. The constructor looks the view up by id
 * in source and stores it in the target field. unbind nulls both the stored target and the field,
 * and a second unbind throws IllegalStateException.
 */
package com.prinono.xhjh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class ScreenProductFragment_ViewBinding implements Unbinder {
  private ScreenProductFragment target;

  @UiThread
  public ScreenProductFragment_ViewBinding(ScreenProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_screenproduct_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
