/*
 * Connects ProductAc's layout to its fields. The constructor looks up the tab strip and the pager
 * by id and sends clicks on the title view to ProductAc.onClick. unbind clears those references
 * and the listener, and it may run only once per binding.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.prinono.xhjh.R;

public class ProductAc_ViewBinding implements Unbinder {
  private ProductAc target;

  private View titleView;

  @UiThread
  public ProductAc_ViewBinding(ProductAc target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAc_ViewBinding(final ProductAc target, View source) {
    this.target = target;

    View view;
    // If a view is missing from the layout or has the wrong type, this lookup throws instead of
    // leaving the field null.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.produtct_tab, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.produtct_vp, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    titleView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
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
    ProductAc target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from calling back into the released activity.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
