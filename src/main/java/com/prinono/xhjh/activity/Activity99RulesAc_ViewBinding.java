/*
 * Wires the activity's bound fields and its button click from a root view, and clears them again
 * on unbind. The first constructor uses the window's decor view as that root. The button's clicks
 * go through a debouncing listener to the activity's onClick.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.TitleView;

public class Activity99RulesAc_ViewBinding implements Unbinder {
  private Activity99RulesAc target;

  private View viewDialogActivity99Btn;

  @UiThread
  public Activity99RulesAc_ViewBinding(Activity99RulesAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity99RulesAc_ViewBinding(final Activity99RulesAc target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or has the wrong
    // type.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.container, "field 'fr'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_activity99_btn, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    viewDialogActivity99Btn = view;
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
    Activity99RulesAc target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.title = null;
    target.fr = null;

    // Removes the listener so the view no longer calls into the activity.
    viewDialogActivity99Btn.setOnClickListener(null);
    viewDialogActivity99Btn = null;
  }
}
