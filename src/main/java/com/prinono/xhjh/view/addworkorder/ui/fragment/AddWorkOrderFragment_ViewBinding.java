/*
 * Binds the add-work-order fragment's layout into the fragment's fields and wires its clickable
 * views to the fragment's single onClick handler. The constructor looks up 18 views by id, casting
 * most to TextView, EditText, RecyclerView or MyGridView, and stores them on the target. Nine
 * views get a debounced listener, and each of those views is also kept on this binding. unbind()
 * must run once, after the constructor: it nulls the target's fields and detaches and drops the
 * nine listeners.
 */
package com.prinono.xhjh.view.addworkorder.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.MyGridView;

/**
 * Unbinder returned for a fragment view; the caller owns it and must call unbind() before the
 * fragment's view goes away.
 */
public class AddWorkOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to detect a second
   * call.
   */
  private AddWorkOrderFragment target;

  /**
   * Each clickable view is kept here so unbind() can remove its listener, including the views that
   * have no field on the target.
   */
  private View couponView;
  private View productNumView;
  private View sncodeIconView;
  private View orderTypeView;
  private View productModelView;
  private View submitView;
  private View addressView;
  private View dianpuView;
  private View producttypeView;

  @UiThread
  public AddWorkOrderFragment_ViewBinding(final AddWorkOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class, and the quoted string names the field in that error.
    target.tvDp = Utils.findRequiredViewAsType(source, R.id.addorder_tv_dianpu, "field 'tvDp'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.addwork_tv_producttpye, "field 'tvProductType'", TextView.class);
    target.edProductModel = Utils.findRequiredViewAsType(source, R.id.addwork_ed_product_model, "field 'edProductModel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.addwork_tv_address, "field 'tvAddress'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.addwork_tv_productnum, "field 'tvProductNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.addorder_tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoenyTotal = Utils.findRequiredViewAsType(source, R.id.addwork_tv_total, "field 'tvMoenyTotal'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.addorder_gr_img, "field 'myGridView'", MyGridView.class);
    target.vMain = Utils.findRequiredView(source, R.id.addwork_ll_main, "field 'vMain'");
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.addwork_tv_originalprice, "field 'tvOriginalPrice'", TextView.class);
    target.tvEconmizePrice = Utils.findRequiredViewAsType(source, R.id.addwork_tv_economizeprice, "field 'tvEconmizePrice'", TextView.class);
    target.vllDiscount = Utils.findRequiredView(source, R.id.addwork_ll_discount, "field 'vllDiscount'");
    target.tvCouPon = Utils.findRequiredViewAsType(source, R.id.addwork_tv_coupon, "field 'tvCouPon'", TextView.class);
    // One local is reused for every clickable view, so each block must store it in its own field
    // before the next lookup overwrites it.
    View view;
    // This view is both stored on the target as vCouPon and kept in couponView for its listener,
    // which is why the description names a field and a method.
    view = Utils.findRequiredView(source, R.id.addwork_ll_coupon, "field 'vCouPon' and method 'onClick'");
    target.vCouPon = view;
    couponView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any bound view until the
    // next main-loop pass, so a double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick, so the fragment must tell the sources
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addwork1_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewOrderType = Utils.findRequiredViewAsType(source, R.id.addorder_recyclerview_ordertype, "field 'mRecyclerViewOrderType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addwork_ll_productnum, "field 'vllProductNum' and method 'onClick'");
    target.vllProductNum = view;
    productNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edSnCode = Utils.findRequiredViewAsType(source, R.id.addwork_ed_sncode, "field 'edSnCode'", EditText.class);
    // Bound only for its click, so this view gets no target field and lives only in
    // sncodeIconView.
    view = Utils.findRequiredView(source, R.id.addwork_iv_sncode, "method 'onClick'");
    sncodeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addorder_ll_ordertype, "method 'onClick'");
    orderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addwork_ll_produtctmodel, "method 'onClick'");
    productModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view is handled like the others; any guard against repeated submission beyond the
    // debounce is up to target.onClick.
    view = Utils.findRequiredView(source, R.id.addwork_tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addwork_ll_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addorder_ll_dianpu, "method 'onClick'");
    dianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addwork_ll_producttpye, "method 'onClick'");
    producttypeView = view;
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
    AddWorkOrderFragment target = this.target;
    // A second unbind() fails fast instead of silently nulling fields of a fragment whose binding
    // is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so even if a later line throws, the binding counts as
    // unbound.
    this.target = null;

    target.tvDp = null;
    target.tvProductType = null;
    target.edProductModel = null;
    target.tvAddress = null;
    target.tvProductNum = null;
    target.tvPrice = null;
    target.tvMoenyTotal = null;
    target.myGridView = null;
    target.vMain = null;
    target.tvOriginalPrice = null;
    target.tvEconmizePrice = null;
    target.vllDiscount = null;
    target.tvCouPon = null;
    target.vCouPon = null;
    target.mRecyclerView = null;
    target.mRecyclerViewOrderType = null;
    target.vllProductNum = null;
    target.edSnCode = null;

    // Detaching first stops the views from holding anonymous listeners that still reference the
    // fragment, and nulling the field drops this binding's own reference.
    couponView.setOnClickListener(null);
    couponView = null;
    productNumView.setOnClickListener(null);
    productNumView = null;
    sncodeIconView.setOnClickListener(null);
    sncodeIconView = null;
    orderTypeView.setOnClickListener(null);
    orderTypeView = null;
    productModelView.setOnClickListener(null);
    productModelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    dianpuView.setOnClickListener(null);
    dianpuView = null;
    producttypeView.setOnClickListener(null);
    producttypeView = null;
  }
}
