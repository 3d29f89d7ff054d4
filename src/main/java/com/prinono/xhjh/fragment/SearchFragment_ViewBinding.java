/*
 * Connects SearchFragment's widget fields and click handling to the views under a source view, and
 * takes them apart again in unbind. The constructor looks up each required view by id, stores it
 * into the matching target field, and gives five of them a debouncing click listener that forwards
 * to target.onClick. Those five views are also kept in this object's own fields, because unbind
 * must reach them to remove the listeners after the target's fields have been nulled.
 */
package com.prinono.xhjh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchFragment target;

  /**
   * Holds the start-date view found below only so unbind can remove its click listener; the next
   * four fields serve the other clickable views the same way.
   */
  private View view2131755814;

  private View view2131755815;

  private View view2131755811;

  private View view2131755821;

  private View view2131755822;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with a message that includes the given description, if the source has no view with
    // this id, so a layout missing a bound id fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.pop_workoder_screening_tv_startdate, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.pop_workoder_screening_tv_startdate, "field 'tvStartDate'", TextView.class);
    view2131755814 = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables
    // clicking, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views forward to this same target.onClick, so that method has to tell
        // them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_workoder_screening_tv_stopdate, "field 'tvStopDate' and method 'onClick'");
    target.tvStopDate = Utils.castView(view, R.id.pop_workoder_screening_tv_stopdate, "field 'tvStopDate'", TextView.class);
    view2131755815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_order_right_tv_title, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.fragment_order_right_tv_title, "field 'tvRightTitle'", TextView.class);
    view2131755811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and need no field here,
    // since unbind only has to null the target's reference to them.
    target.gr_paytype = Utils.findRequiredViewAsType(source, R.id.pop_workoder_screening_gr_pay_type, "field 'gr_paytype'", GridView.class);
    target.gr_bugorderstatus = Utils.findRequiredViewAsType(source, R.id.pop_workoder_screening_gr_workorder_bug_status, "field 'gr_bugorderstatus'", GridView.class);
    target.gr_ordertype = Utils.findRequiredViewAsType(source, R.id.pop_workoder_screening_gr_workorder_type, "field 'gr_ordertype'", GridView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.search_ed_name, "field 'edName'", EditText.class);
    target.edOrder = Utils.findRequiredViewAsType(source, R.id.search_ed_order, "field 'edOrder'", EditText.class);
    target.edTmallOrder = Utils.findRequiredViewAsType(source, R.id.search_ed_tmall_order, "field 'edTmallOrder'", EditText.class);
    target.edWorkOrderId = Utils.findRequiredViewAsType(source, R.id.search_ed_orderid, "field 'edWorkOrderId'", EditText.class);
    // Cancel and OK are bound only for clicks and have no target field, so the view kept here is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "method 'onClick'");
    view2131755821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_ok, "method 'onClick'");
    view2131755822 = view;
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
    // Read into a local before this.target is cleared, so the fragment's fields can still be
    // nulled through it.
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvStopDate = null;
    target.tvRightTitle = null;
    target.gr_paytype = null;
    target.gr_bugorderstatus = null;
    target.gr_ordertype = null;
    target.edName = null;
    target.edOrder = null;
    target.edTmallOrder = null;
    target.edWorkOrderId = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // holding on to it after unbind.
    view2131755814.setOnClickListener(null);
    view2131755814 = null;
    view2131755815.setOnClickListener(null);
    view2131755815 = null;
    view2131755811.setOnClickListener(null);
    view2131755811 = null;
    view2131755821.setOnClickListener(null);
    view2131755821 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
  }
}
