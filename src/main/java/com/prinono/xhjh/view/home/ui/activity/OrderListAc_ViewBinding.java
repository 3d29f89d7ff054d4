/*
 * Fills OrderListAc's four @BindView fields from a view tree and nulls them again on unbind.
 */
package com.prinono.xhjh.view.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListAc_ViewBinding implements Unbinder {
  private OrderListAc target;

  @UiThread
  public OrderListAc_ViewBinding(OrderListAc target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListAc_ViewBinding(OrderListAc target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeorderlist_lv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.homeorderlist_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.vNoData = Utils.findRequiredView(source, R.id.homeorderlist_ll_nodata, "field 'vNoData'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_draw, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAc target = this.target;
    // A second unbind throws; target is cleared first so the binding holds no reference
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.vNoData = null;
    target.drawerLayout = null;
  }
}
