/*
 * Connects UsableDiscountCouponAc's layout to its fields: the refresh container, the coupon list
 * and the two status views. The constructor finds them by id and unbind sets all four back to
 * null. This binding attaches no click listeners, and unbind may run only once.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsableDiscountCouponAc_ViewBinding implements Unbinder {
  private UsableDiscountCouponAc target;

  @UiThread
  public UsableDiscountCouponAc_ViewBinding(UsableDiscountCouponAc target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsableDiscountCouponAc_ViewBinding(UsableDiscountCouponAc target, View source) {
    this.target = target;

    // If a view is missing from the layout or has the wrong type, this lookup throws instead of
    // leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.discountcoupon_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discountcoupon_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The status views are bound as plain View with no type check, since the activity only toggles
    // their visibility.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.network_disabled = Utils.findRequiredView(source, R.id.network_disabled, "field 'network_disabled'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsableDiscountCouponAc target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views of its layout after unbinding.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.no_data = null;
    target.network_disabled = null;
  }
}
