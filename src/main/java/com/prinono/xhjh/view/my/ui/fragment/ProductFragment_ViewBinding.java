/*
 * Binds ProductFragment's four views and its add button from a root view. Each required view is
 * looked up by id and stored on the fragment. The button's clicks are forwarded to
 * ProductFragment.onClick through a listener that drops clicks arriving too soon after the
 * previous one. unbind reverses this and may run only once.
 */
package com.prinono.xhjh.view.my.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View btnView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentproduct_recyclerview_right, "field 'rightRecyclerView'", RecyclerView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentproduct_recyclerview_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.vNoData = Utils.findRequiredView(source, R.id.fragmentproduct_ll_nodata, "field 'vNoData'");
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.fragmentproduct_iv_loading, "field 'ivLoading'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragmentproduct_btn, "method 'onClick'");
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
    ProductFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightRecyclerView = null;
    target.leftRecyclerView = null;
    target.vNoData = null;
    target.ivLoading = null;

    // Detaching the listener releases the button's hold on the fragment.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
