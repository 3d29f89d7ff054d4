/*
 * Finds DiscountCouponAc's TabLayout and ViewPager under the given root and writes them into the
 * activity. unbind sets them back to null and throws if it is called twice.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

/**
 * Binds the coupon screen's tab strip and pager. No click handlers are bound.
 */
public class DiscountCouponAc_ViewBinding implements Unbinder {
  private DiscountCouponAc target;

  @UiThread
  public DiscountCouponAc_ViewBinding(DiscountCouponAc target) {
    // The decor view covers the whole window, so the ids tablayout and viewpager must exist in the
    // content view set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponAc_ViewBinding(DiscountCouponAc target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, this binding cannot be unbound again.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
