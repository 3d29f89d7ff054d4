/*
 * Fills the popup's grid and two date TextViews from its content view, as ButterKnife.bind(this,
 * view) in ScreeningBillsPopWindow requires, and clears them again on unbind.
 */
package com.prinono.xhjh.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class ScreeningBillsPopWindow_ViewBinding implements Unbinder {
  private ScreeningBillsPopWindow target;

  @UiThread
  public ScreeningBillsPopWindow_ViewBinding(ScreeningBillsPopWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has that id or it is of another type, naming the
    // field in the message.
    target.gr = Utils.findRequiredViewAsType(source, R.id.pop_screeningbill_rv, "field 'gr'", RecyclerView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.pop_screeningbill_tv_startdate, "field 'tvStartDate'", TextView.class);
    target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.pop_screeningbill_tv_stopdate, "field 'tvStopDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningBillsPopWindow target = this.target;
    // Nulling target makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gr = null;
    target.tvStartDate = null;
    target.tvStopDate = null;
  }
}
