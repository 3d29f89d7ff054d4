/*
 * ButterKnife view binding for BillAc. The constructor looks up each annotated view by id under
 * the source view (the activity's decor view by default) and stores it in the matching BillAc
 * field. It gives five views a DebouncingOnClickListener that forwards to BillAc.onClick. unbind
 * reverses both steps, and it may run only once per binding.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class BillAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then finds it null and throws.
   */
  private BillAc target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the target's
   * fields are cleared. Tab, back and recharge have no field in BillAc.
   */
  private View billTypeClickView;
  private View billStatusClickView;
  private View billTabClickView;
  private View backClickView;
  private View rechargeClickView;

  @UiThread
  public BillAc_ViewBinding(BillAc target) {
    // Uses the activity's decor view as the root for every lookup, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillAc_ViewBinding(final BillAc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tvCompleteStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_completestatis, "field 'tvCompleteStatis'", TextView.class);
    target.tvTotalStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_totalstatis, "field 'tvTotalStatis'", TextView.class);
    target.tvWaitStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_waitstatis, "field 'tvWaitStatis'", TextView.class);
    target.tvDiscountStatis = Utils.findRequiredViewAsType(source, R.id.bill_tv_discountstatis, "field 'tvDiscountStatis'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bill_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBillClassify = Utils.findRequiredViewAsType(source, R.id.bill_tv_billclassify, "field 'tvBillClassify'", TextView.class);
    View view;
    // This view is both stored in a field and wired for clicks, as the description text says.
    view = Utils.findRequiredView(source, R.id.bill_ll_billtype, "field 'vBillType' and method 'onClick'");
    target.vBillType = view;
    billTypeClickView = view;
    // DebouncingOnClickListener drops a click that follows right after another. All five click
    // views send the actual view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_ll_billstatus, "field 'vBillStatus' and method 'onClick'");
    target.vBillStatus = view;
    billStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.bill_tv_billstatus, "field 'tvBillStatus'", TextView.class);
    target.ivBillStatus = Utils.findRequiredViewAsType(source, R.id.bill_iv_billstatus, "field 'ivBillStatus'", ImageView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.bill_tv_billtype, "field 'tvBillType'", TextView.class);
    target.ivBillType = Utils.findRequiredViewAsType(source, R.id.bill_iv_billtype, "field 'ivBillType'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.bill_appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.bill_coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.bill_appbarlayout_ll_child, "field 'linearLayout'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.bill_tv_date, "field 'tvDate'", TextView.class);
    // Bound only for its click handler; BillAc has no field for this view.
    view = Utils.findRequiredView(source, R.id.bill_ll_bill_tab, "method 'onClick'");
    billTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_tv_recharge, "method 'onClick'");
    rechargeClickView = view;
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
    // The target is read into a local and the field nulled first, so later steps still reach the
    // activity while any later call fails the check.
    BillAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompleteStatis = null;
    target.tvTotalStatis = null;
    target.tvWaitStatis = null;
    target.tvDiscountStatis = null;
    target.mRecyclerView = null;
    target.tvBillClassify = null;
    target.vBillType = null;
    target.vBillStatus = null;
    target.tvBillStatus = null;
    target.ivBillStatus = null;
    target.tvBillType = null;
    target.ivBillType = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.linearLayout = null;
    target.tvDate = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    billTypeClickView.setOnClickListener(null);
    billTypeClickView = null;
    billStatusClickView.setOnClickListener(null);
    billStatusClickView = null;
    billTabClickView.setOnClickListener(null);
    billTabClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
  }
}
