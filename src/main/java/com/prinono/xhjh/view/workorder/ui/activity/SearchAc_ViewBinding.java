/*
 * Connects SearchAc's refresh layout and list to views found under a root view, and sends clicks
 * on the search_iv view to the activity's onClick through a debouncing listener. unbind nulls both
 * fields and removes that listener, and a second call throws.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAc_ViewBinding implements Unbinder {
  private SearchAc target;

  private View searchBackView;

  @UiThread
  public SearchAc_ViewBinding(SearchAc target) {
    // The decor view covers the whole window, so the content view must be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAc_ViewBinding(final SearchAc target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_pull, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'recyclerView'", RecyclerView.class);
    // No activity field holds this view, so searchBackView is kept to remove its listener later.
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
    searchBackView = view;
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
    SearchAc target = this.target;
    // Clearing target before the fields makes any repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
