/*
 * Binds the work order details activity's views: the constructor looks up each view by resource id
 * inside a root view, stores it in the activity's fields and attaches click listeners that all
 * forward to the activity's single onClick(View), which must then branch on the view id. unbind()
 * reverses this by nulling the same fields and detaching the listeners, so it can succeed only
 * once and only after construction. Eight clickable views are also kept in this object's own
 * fields, because four of them have no activity field and would otherwise be unreachable when
 * unbinding.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.MyGridView;
import com.prinono.xhjh.widgets.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderDetailsAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the bindings as already cleared.
   */
  private WorkOrderDetailsAc target;

  /**
   * Holds a view that received a click listener so unbind() can detach it; the seven fields below
   * do the same.
   */
  private View viewSendOrder;

  private View viewReminder;

  private View viewFd;

  private View viewPay;

  private View viewLooksample;

  private View viewUpdateAddress;

  private View viewUserPhone;

  private View viewWorkAddress;

  @UiThread
  public WorkOrderDetailsAc_ViewBinding(WorkOrderDetailsAc target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity layout, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDetailsAc_ViewBinding(final WorkOrderDetailsAc target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the found view can be cast,
    // stored and wired without a second lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or of another type, so a layout missing one of these ids fails here rather than with a later
    // null pointer.
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.orderdetails_iv, "field 'ivLabel'", ImageView.class);
    target.gr_suo = Utils.findRequiredViewAsType(source, R.id.mensuoinfo_gr, "field 'gr_suo'", GridView.class);
    target.tvMenSuo = Utils.findRequiredViewAsType(source, R.id.mensuoinfo_tv, "field 'tvMenSuo'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull_shenhe, "field 'pull'", SmartRefreshLayout.class);
    target.tvReMark = Utils.findRequiredViewAsType(source, R.id.neworder_tv_beizhu, "field 'tvReMark'", TextView.class);
    // The description names both the field and the method, so a missing id produces an error that
    // points at both.
    view = Utils.findRequiredView(source, R.id.orderdetails_tv_sendorder, "field 'tvSendOrder' and method 'onClick'");
    target.tvSendOrder = Utils.castView(view, R.id.orderdetails_tv_sendorder, "field 'tvSendOrder'", TextView.class);
    viewSendOrder = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetails_tv_reminder, "field 'tvReminder' and method 'onClick'");
    target.tvReminder = Utils.castView(view, R.id.orderdetails_tv_reminder, "field 'tvReminder'", TextView.class);
    viewReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hsv = Utils.findRequiredViewAsType(source, R.id.workdetails_hsv, "field 'hsv'", RecyclerView.class);
    target.vViSill = Utils.findRequiredView(source, R.id.orderdetails_ll_visi, "field 'vViSill'");
    view = Utils.findRequiredView(source, R.id.orderdetails_tv_fendan, "field 'tvFd' and method 'onClick'");
    target.tvFd = Utils.castView(view, R.id.orderdetails_tv_fendan, "field 'tvFd'", TextView.class);
    viewFd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.orderdetails_pay, "field 'ivPay' and method 'onClick'");
    target.ivPay = Utils.castView(view, R.id.orderdetails_pay, "field 'ivPay'", ImageView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_productkind, "field 'tvKind'", TextView.class);
    target.imgs_gr = Utils.findRequiredViewAsType(source, R.id.orderdetails_gr, "field 'imgs_gr'", GridView.class);
    target.myGridViewRemarkImg = Utils.findRequiredViewAsType(source, R.id.neworder_gr_remarkimg, "field 'myGridViewRemarkImg'", MyGridView.class);
    target.vImgs = Utils.findRequiredView(source, R.id.orderdetails_ll_imgs, "field 'vImgs'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.workdetails_scrollview, "field 'scrollView'", ScrollView.class);
    // Bound only for clicks: no activity field holds this view, so viewLooksample is the only
    // reference kept for unbind(); the next three views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.orderdetails_ll_looksample, "method 'onClick'");
    viewLooksample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetail_tv_update_address, "method 'onClick'");
    viewUpdateAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neworder_tv_userphone, "method 'onClick'");
    viewUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neworder_tv_workadress, "method 'onClick'");
    viewWorkAddress = view;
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
    WorkOrderDetailsAc target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the seventeen fields the constructor assigned, so the activity keeps no view
    // references after unbinding.
    target.ivLabel = null;
    target.gr_suo = null;
    target.tvMenSuo = null;
    target.pull = null;
    target.tvReMark = null;
    target.tvSendOrder = null;
    target.tvReminder = null;
    target.hsv = null;
    target.vViSill = null;
    target.tvFd = null;
    target.title = null;
    target.ivPay = null;
    target.tvKind = null;
    target.imgs_gr = null;
    target.myGridViewRemarkImg = null;
    target.vImgs = null;
    target.scrollView = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views no longer
    // keep the activity reachable.
    viewSendOrder.setOnClickListener(null);
    viewSendOrder = null;
    viewReminder.setOnClickListener(null);
    viewReminder = null;
    viewFd.setOnClickListener(null);
    viewFd = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewLooksample.setOnClickListener(null);
    viewLooksample = null;
    viewUpdateAddress.setOnClickListener(null);
    viewUpdateAddress = null;
    viewUserPhone.setOnClickListener(null);
    viewUserPhone = null;
    viewWorkAddress.setOnClickListener(null);
    viewWorkAddress = null;
  }
}
