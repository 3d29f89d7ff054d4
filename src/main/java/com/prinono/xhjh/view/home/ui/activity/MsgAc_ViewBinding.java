/*
 * Looks up MsgAc's TabLayout and ViewPager and stores them in the activity. unbind sets both to
 * null and fails on a second call. No click handlers are set, so there is nothing else to release.
 */
package com.prinono.xhjh.view.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class MsgAc_ViewBinding implements Unbinder {
  private MsgAc target;

  @UiThread
  public MsgAc_ViewBinding(MsgAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgAc_ViewBinding(MsgAc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or if the view is
    // not of the requested class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
