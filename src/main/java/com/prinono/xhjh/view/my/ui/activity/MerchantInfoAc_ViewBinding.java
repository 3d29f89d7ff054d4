/*
 * Generated ButterKnife binding for MerchantInfoAc. The constructor looks up nine text views, four
 * image views and the title bar by id under a root view and stores each in the matching activity
 * field. The four images and the title also get click listeners that forward to the activity's
 * onClick. The clickable views are kept here so unbind can detach their listeners. unbind then
 * clears the activity fields, and it can be called only once.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.TitleView;

public class MerchantInfoAc_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live; unbind sets it to null, so a null value means
   * the bindings have already been cleared.
   */
  private MerchantInfoAc target;

  /**
   * These five views are kept only so unbind can remove the listeners set in the constructor; the
   * activity's own fields are nulled separately.
   */
  private View ivZmView;
  private View ivFmView;
  private View ivScView;
  private View ivYyzzView;
  private View titleView;

  @UiThread
  public MerchantInfoAc_ViewBinding(MerchantInfoAc target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantInfoAc_ViewBinding(final MerchantInfoAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted description is what appears in that error message.
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_partnername, "field 'tvPartnerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBaseCost = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_basecost, "field 'tvBaseCost'", TextView.class);
    target.tvLinkCost = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_linkcost, "field 'tvLinkCost'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_startdate, "field 'tvStartDate'", TextView.class);
    target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_stopdate, "field 'tvStopDate'", TextView.class);
    target.tvBillMode = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_billmode, "field 'tvBillMode'", TextView.class);
    target.tvPartnerCode = Utils.findRequiredViewAsType(source, R.id.merchantinfo_tv_partnercode, "field 'tvPartnerCode'", TextView.class);
    // The same view object is used three ways: cast into the activity field, remembered for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.merchantinfo_iv_zm, "field 'ivZm' and method 'onClick'");
    target.ivZm = Utils.castView(view, R.id.merchantinfo_iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once; the tapped view is passed on so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchantinfo_iv_fm, "field 'ivFm' and method 'onClick'");
    target.ivFm = Utils.castView(view, R.id.merchantinfo_iv_fm, "field 'ivFm'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchantinfo_iv_sc, "field 'ivSc' and method 'onClick'");
    target.ivSc = Utils.castView(view, R.id.merchantinfo_iv_sc, "field 'ivSc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchantinfo_iv_yyzz, "field 'ivYyzz' and method 'onClick'");
    target.ivYyzz = Utils.castView(view, R.id.merchantinfo_iv_yyzz, "field 'ivYyzz'", ImageView.class);
    ivYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar is both stored as a typed TitleView and made clickable through the same shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TitleView.class);
    titleView = view;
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
    // The target is copied into a local and the field is nulled before anything else, so a second
    // unbind fails at the null check instead of touching released views.
    MerchantInfoAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvBaseCost = null;
    target.tvLinkCost = null;
    target.tvStartDate = null;
    target.tvStopDate = null;
    target.tvBillMode = null;
    target.tvPartnerCode = null;
    target.ivZm = null;
    target.ivFm = null;
    target.ivSc = null;
    target.ivYyzz = null;
    target.title = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners no
    // longer keep the activity reachable through the views.
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
