/*
 * Binds the welcome text view of a SplashActivity to its tv field and sends taps on it to the
 * activity's OnClick, spelled with a capital O as declared there. unbind clears both, and only
 * once.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.welcome_tv, "field 'tv' and method 'OnClick'");
    // The same view serves as field and click source; castView throws unless it is a TextView.
    target.tv = Utils.castView(view, R.id.welcome_tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;

    // The view is held in tvView because target.tv was nulled just above.
    tvView.setOnClickListener(null);
    tvView = null;
  }
}
