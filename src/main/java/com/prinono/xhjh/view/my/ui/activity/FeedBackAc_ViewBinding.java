/*
 * Binds FeedBackAc's grid, counter and two input fields, and routes submit-button clicks to
 * FeedBackAc.onClick. unbind clears all of these again.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class FeedBackAc_ViewBinding implements Unbinder {
  private FeedBackAc target;

  private View view2131755321;

  @UiThread
  public FeedBackAc_ViewBinding(FeedBackAc target) {
    // This form looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackAc_ViewBinding(final FeedBackAc target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another type, quoting the field name in the
    // message.
    target.gr = Utils.findRequiredViewAsType(source, R.id.feedback_gr, "field 'gr'", GridView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.feedback_tv_num, "field 'tvNum'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.feedback_ed_content, "field 'edContent'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.feedback_ed_contact, "field 'edContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_btn, "method 'onClick'");
    view2131755321 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to FeedBackAc.onClick.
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
    FeedBackAc target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gr = null;
    target.tvNum = null;
    target.edContent = null;
    target.edContact = null;

    // The button reference is kept only so its listener can be removed here.
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
  }
}
