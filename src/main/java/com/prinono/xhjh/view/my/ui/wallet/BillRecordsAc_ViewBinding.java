/*
 * Connects BillRecordsAc to its layout. The constructor looks up each required view by id under
 * the source view and stores it in the matching activity field. Clicks on the pay button are
 * forwarded to BillRecordsAc.onClick through a listener that ignores clicks that follow too
 * closely. unbind clears all nine fields and the button listener, and throws if called a second
 * time.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillRecordsAc_ViewBinding implements Unbinder {
  private BillRecordsAc target;

  private View billBtnView;

  @UiThread
  public BillRecordsAc_ViewBinding(BillRecordsAc target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillRecordsAc_ViewBinding(final BillRecordsAc target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the layout, and the error names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.billing_records_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.billing_records_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitleView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.bill_tv_date, "field 'tvDate'", TextView.class);
    target.vll = Utils.findRequiredView(source, R.id.billing_records_ll, "field 'vll'");
    target.tvCompleteStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_completestatis, "field 'tvCompleteStatis'", TextView.class);
    target.tvTotalStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_totalstatis, "field 'tvTotalStatis'", TextView.class);
    target.tvWaitStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_waitstatis, "field 'tvWaitStatis'", TextView.class);
    target.tvDiscountStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_discountstatis, "field 'tvDiscountStatis'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bill_btn, "method 'onClick'");
    billBtnView = view;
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
    BillRecordsAc target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.titleView = null;
    target.tvDate = null;
    target.vll = null;
    target.tvCompleteStatis = null;
    target.tvTotalStatis = null;
    target.tvWaitStatis = null;
    target.tvDiscountStatis = null;

    // Removing the listener drops the button's reference to the activity.
    billBtnView.setOnClickListener(null);
    billBtnView = null;
  }
}
