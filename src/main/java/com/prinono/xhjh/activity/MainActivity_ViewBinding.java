/*
 * Binds the title bar of a MainActivity: its container, the title text, the message count text,
 * the message icon and the vllGuide view. Taps on four views (vllGuide, ivMsg and two icons known
 * only by id) go to the activity's onClick. Build the binder after the layout is in place and
 * unbind it once. unbind nulls the five fields and removes the four listeners.
 */
package com.prinono.xhjh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept separate from target.vllGuide so the listener can still be cleared after unbind has
   * nulled that field.
   */
  private View vllGuideView;

  private View ivMsgView;

  private View mainLeftMeIconView;

  private View mainRightOrderallIconView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // vMain_ll and vllGuide are bound as plain View with no cast, so any widget type in the layout
    // is accepted.
    target.vMain_ll = Utils.findRequiredView(source, R.id.main_ll_title, "field 'vMain_ll'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'tvTitle'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.main_right_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_ll_guide, "field 'vllGuide' and method 'onClick'");
    target.vllGuide = view;
    vllGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_right_msg_icon, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.main_right_msg_icon, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    // All four listeners call the same onClick, so the activity picks the action from the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_left_me_icon, "method 'onClick'");
    mainLeftMeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_right_orderall_icon, "method 'onClick'");
    mainRightOrderallIconView = view;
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
    MainActivity target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMain_ll = null;
    target.tvTitle = null;
    target.ivMsg = null;
    target.tvMsgNum = null;
    target.vllGuide = null;

    // Listeners are cleared through the kept views, because the target's fields are already null
    // at this point.
    vllGuideView.setOnClickListener(null);
    vllGuideView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    mainLeftMeIconView.setOnClickListener(null);
    mainLeftMeIconView = null;
    mainRightOrderallIconView.setOnClickListener(null);
    mainRightOrderallIconView = null;
  }
}
