/*
 * Binds WebViewAc's progress bar, title view and content frame by id, looking them up in the
 * window's decor view unless another root is passed, and clears those fields again on unbind.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.TitleView;

public class WebViewAc_ViewBinding implements Unbinder {
  private WebViewAc target;

  @UiThread
  public WebViewAc_ViewBinding(WebViewAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAc_ViewBinding(WebViewAc target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.container, "field 'fr'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAc target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.title = null;
    target.fr = null;
  }
}
