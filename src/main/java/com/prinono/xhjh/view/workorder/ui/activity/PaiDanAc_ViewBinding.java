/*
 * Connects a PaiDanAc instance to the views in its layout. The constructor finds each required
 * view by id and stores it in the activity's fields. Five of these views also get a debouncing
 * click listener that passes every click to target.onClick, and those five are kept in private
 * fields. unbind reverses the work: it clears the activity's fields, removes the listeners and
 * drops the kept views. unbind can run only once, because a second call finds target already null
 * and throws.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class PaiDanAc_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as
   * released.
   */
  private PaiDanAc target;

  /**
   * These five fields hold the views that got a click listener, so unbind can remove that listener
   * later.
   */
  private View teamView;
  private View addressView;
  private View timeLayoutView;
  private View submitView;
  private View dateLayoutView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups throw because the ids are missing.
   */
  @UiThread
  public PaiDanAc_ViewBinding(PaiDanAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiDanAc_ViewBinding(final PaiDanAc target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message that is thrown when the id is
    // not found in source.
    target.edReWork = Utils.findRequiredViewAsType(source, R.id.paidan1_ed_remark, "field 'edReWork'", EditText.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.paidan_tv_team, "field 'tvPaiDanTeam' and method 'onClick'");
    target.tvPaiDanTeam = Utils.castView(view, R.id.paidan_tv_team, "field 'tvPaiDanTeam'", TextView.class);
    teamView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidan_tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.paidan_tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edDetailsAddress = Utils.findRequiredViewAsType(source, R.id.paidan_ed_detailed_address, "field 'edDetailsAddress'", EditText.class);
    target.edBuyersName = Utils.findRequiredViewAsType(source, R.id.paidan_ed_buyers_name, "field 'edBuyersName'", EditText.class);
    target.edBuyersPhone = Utils.findRequiredViewAsType(source, R.id.paidan_ed_buyers_phone, "field 'edBuyersPhone'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.paidan1_tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.paidan1_tv_time, "field 'tvTime'", TextView.class);
    target.vllTeam = Utils.findRequiredView(source, R.id.paidan1_ll_team, "field 'vllTeam'");
    target.vllDate = Utils.findRequiredView(source, R.id.paidan_ll_date, "field 'vllDate'");
    // The activity has no field for the time, submit and date views; they are found only to attach
    // the click forwarder.
    view = Utils.findRequiredView(source, R.id.paidan1_ll_time, "method 'onClick'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidan_btn, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidan1_ll_date, "method 'onClick'");
    dateLayoutView = view;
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
    PaiDanAc target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edReWork = null;
    target.tvPaiDanTeam = null;
    target.tvAddress = null;
    target.edDetailsAddress = null;
    target.edBuyersName = null;
    target.edBuyersPhone = null;
    target.tvDate = null;
    target.tvTime = null;
    target.vllTeam = null;
    target.vllDate = null;

    // Removing each listener breaks the reference that the anonymous listener holds to target; the
    // view field is then dropped.
    teamView.setOnClickListener(null);
    teamView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
  }
}
