/*
 * Connects MyOrderListAc's drawerLayout field to the orderlist_drawlayout view and clears it again
 * on unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if the view is missing or is of another type.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class MyOrderListAc_ViewBinding implements Unbinder {
  private MyOrderListAc target;

  @UiThread
  public MyOrderListAc_ViewBinding(MyOrderListAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListAc_ViewBinding(MyOrderListAc target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.orderlist_drawlayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListAc target = this.target;
    // target is nulled before the field is cleared, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
  }
}
