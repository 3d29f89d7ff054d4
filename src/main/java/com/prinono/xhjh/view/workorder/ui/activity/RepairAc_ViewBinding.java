/*
 * Connects RepairAc's view fields to views found under a root view, and sends clicks on the type
 * text and on the repair button to the activity's onClick, each through a debouncing listener. The
 * one-argument constructor searches the window's decor view, and each required lookup throws if
 * its id is not found there. unbind reverses this by nulling the activity's fields and removing
 * both listeners. It can run once, because a second call throws.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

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

public class RepairAc_ViewBinding implements Unbinder {
  private RepairAc target;

  /**
   * Kept only so unbind can remove the type view's click listener after the activity's own field
   * has been nulled.
   */
  private View tvWxTypeView;

  private View btnView;

  @UiThread
  public RepairAc_ViewBinding(RepairAc target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairAc_ViewBinding(final RepairAc target, View source) {
    this.target = target;

    View view;
    target.repair_gr = Utils.findRequiredViewAsType(source, R.id.repair_gr, "field 'repair_gr'", GridView.class);
    // This view serves as both a field and a click source, so it is found once and then cast, and
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.repairorder_tv_type, "field 'tvWxType' and method 'onClick'");
    target.tvWxType = Utils.castView(view, R.id.repairorder_tv_type, "field 'tvWxType'", TextView.class);
    tvWxTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.repairorder_tv_plandate, "field 'tvPlanDate'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.repairorder_tv_plantime, "field 'tvPlanTime'", TextView.class);
    target.edReMark = Utils.findRequiredViewAsType(source, R.id.repairorder_ed_remark, "field 'edReMark'", EditText.class);
    target.vPlanDate = Utils.findRequiredView(source, R.id.repairorder_ll_plandate, "field 'vPlanDate'");
    target.vllQt = Utils.findRequiredView(source, R.id.repairorder_ll_qita, "field 'vllQt'");
    target.edQt = Utils.findRequiredViewAsType(source, R.id.repairorder_ed_qita, "field 'edQt'", EditText.class);
    // The button has no activity field, so btnView is the only reference unbind has for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.repairorder_btn, "method 'onClick'");
    btnView = view;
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
    RepairAc target = this.target;
    // Setting target to null first makes a repeated unbind fail at once instead of nulling fields
    // on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repair_gr = null;
    target.tvWxType = null;
    target.tvPlanDate = null;
    target.tvPlanTime = null;
    target.edReMark = null;
    target.vPlanDate = null;
    target.vllQt = null;
    target.edQt = null;

    tvWxTypeView.setOnClickListener(null);
    tvWxTypeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
