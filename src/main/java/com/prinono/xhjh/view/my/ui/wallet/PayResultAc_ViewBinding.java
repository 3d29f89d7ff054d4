/*
 * Connects PayResultAc's annotated fields and its click handler to the views of a given root view.
 * It does this at construction and clears them again in unbind.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

import pl.droidsonroids.gif.GifImageView;

public class PayResultAc_ViewBinding implements Unbinder {
  private PayResultAc target;

  private View lookRecordView;

  @UiThread
  public PayResultAc_ViewBinding(PayResultAc target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultAc_ViewBinding(final PayResultAc target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails the binding instead
    // of leaving the field null.
    target.iv = Utils.findRequiredViewAsType(source, R.id.payresult_iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.payresult_tv, "field 'tv'", TextView.class);
    target.vSuccess = Utils.findRequiredView(source, R.id.payresult_ll_successful, "field 'vSuccess'");
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'gifImageView'", GifImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.payresult_lookrecord, "method 'onClick'");
    lookRecordView = view;
    // The debouncing listener lets only one of several rapid taps through to the activity's
    // onClick.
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
    PayResultAc target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.vSuccess = null;
    target.gifImageView = null;

    // Detaching the listener stops the button from holding the activity after unbind.
    lookRecordView.setOnClickListener(null);
    lookRecordView = null;
  }
}
