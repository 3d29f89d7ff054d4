/*
 * Can be built from the activity's window or, through the second constructor, from any root view.
 * It fills three TextViews on AboutAc and attaches debounced click handlers to three views. unbind
 * releases the fields, then the handlers, and refuses a second call.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

/**
 * Binds AboutAc's version labels and the call text, and routes the call text, the update row
 * and the store link to target.onClick.
 */
public class AboutAc_ViewBinding implements Unbinder {
  private AboutAc target;

  private View viewCall;

  private View viewCheckUpdate;

  private View viewLaunchApp;

  @UiThread
  public AboutAc_ViewBinding(AboutAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAc_ViewBinding(final AboutAc target, View source) {
    this.target = target;

    View view;
    // The call view is both a field and a click source. It is found once, cast to TextView for the
    // field and kept as viewCall for unbinding, and a view that is not a TextView there throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.about_tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.about_tv_call, "field 'tvCall'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two labels are fields with no handler, so this class keeps no reference of its own for
    // them.
    target.tvCurretnVersion = Utils.findRequiredViewAsType(source, R.id.about_currentversion, "field 'tvCurretnVersion'", TextView.class);
    target.tvLatestVersion = Utils.findRequiredViewAsType(source, R.id.about_latestversion, "field 'tvLatestVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_ll_checkupdate, "method 'onClick'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv_launchApp, "method 'onClick'");
    viewLaunchApp = view;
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
    AboutAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCall = null;
    target.tvCurretnVersion = null;
    target.tvLatestVersion = null;

    // Each removed listener had captured the activity, so detaching them, like nulling the fields
    // above, stops the views from holding AboutAc.
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewLaunchApp.setOnClickListener(null);
    viewLaunchApp = null;
  }
}
