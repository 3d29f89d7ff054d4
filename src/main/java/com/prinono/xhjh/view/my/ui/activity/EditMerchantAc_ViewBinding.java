/*
 * Connects EditMerchantAc to its layout in one pass over the root view. Four image views are both
 * fields and click targets, five text views are fields only, and five views are click-only: the
 * three whose ids end in _del, the photo row and the address row. Every click ends in the same
 * target.onClick, so the activity must tell them apart by id. unbind sets the nine activity fields
 * to null, then removes the listeners through the binding's own nine View references.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.CircleImageView;

/**
 * Binds EditMerchantAc's licence and ID card images and its merchant fields, and routes the
 * image slots, their delete icons, the licence row and the address row to target.onClick.
 */
public class EditMerchantAc_ViewBinding implements Unbinder {
  private EditMerchantAc target;

  /**
   * There are nine references, one per clicked view, set in the constructor and cleared in unbind.
   * The five click-only views have no other holder in this code.
   */
  private View viewLicense;

  private View viewFm;

  private View viewSc;

  private View viewZm;

  private View viewPhotoRow;

  private View viewZmDel;

  private View viewFmDel;

  private View viewScDel;

  private View viewAddress;

  @UiThread
  public EditMerchantAc_ViewBinding(EditMerchantAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMerchantAc_ViewBinding(final EditMerchantAc target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so if the id is missing, the IllegalStateException message
    // reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.authentication_one_iv_photo, "field 'ivLicense' and method 'onClick'");
    // castView checks the found view against CircleImageView. The same view object is then stored
    // as viewLicense, so the field and the listener refer to one view.
    target.ivLicense = Utils.castView(view, R.id.authentication_one_iv_photo, "field 'ivLicense'", CircleImageView.class);
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivFm, ivSc and ivZm follow the same sequence as ivLicense: find, cast to ImageView, keep and
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.authentication_one_iv_idcard_fm, "field 'ivFm' and method 'onClick'");
    target.ivFm = Utils.castView(view, R.id.authentication_one_iv_idcard_fm, "field 'ivFm'", ImageView.class);
    viewFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_one_iv_idcard_sc, "field 'ivSc' and method 'onClick'");
    target.ivSc = Utils.castView(view, R.id.authentication_one_iv_idcard_sc, "field 'ivSc'", ImageView.class);
    viewSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_one_iv_idcard_zm, "field 'ivZm' and method 'onClick'");
    target.ivZm = Utils.castView(view, R.id.authentication_one_iv_idcard_zm, "field 'ivZm'", ImageView.class);
    viewZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five are looked up by id and cast only. The address TextView here is a field, while
    // clicks on the address go to the separate editmerchant_ll_address view bound below.
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.editmerchant_ed_companyname, "field 'edCompanyName'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.editmerchant_ed_contact, "field 'edContact'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.editmerchant_tv_address, "field 'tvAddress'", TextView.class);
    // tvReMark and the photo views use authentication_one ids, so the layout must contain those as
    // well as the editmerchant ones.
    target.tvReMark = Utils.findRequiredViewAsType(source, R.id.authentication_one_tv_remark, "field 'tvReMark'", TextView.class);
    target.edDetailsAddress = Utils.findRequiredViewAsType(source, R.id.editmerchant_ed_detailsaddress, "field 'edDetailsAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.authentication_one_ll_photo, "method 'onClick'");
    viewPhotoRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound after the text fields, so if any earlier id is missing, none of these
    // handlers is attached.
    view = Utils.findRequiredView(source, R.id.authentication_one_iv_zhengm_del, "method 'onClick'");
    viewZmDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_one_iv_fanm_del, "method 'onClick'");
    viewFmDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_one_iv_sc_del, "method 'onClick'");
    viewScDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editmerchant_ll_address, "method 'onClick'");
    viewAddress = view;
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
    EditMerchantAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call throws here, before any field is touched.
    this.target = null;

    target.ivLicense = null;
    target.ivFm = null;
    target.ivSc = null;
    target.ivZm = null;
    target.edCompanyName = null;
    target.edContact = null;
    target.tvAddress = null;
    target.tvReMark = null;
    target.edDetailsAddress = null;

    // All nine listeners are removed, including those on the four image views already set to null
    // in the activity, since this class still holds those views.
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewFm.setOnClickListener(null);
    viewFm = null;
    viewSc.setOnClickListener(null);
    viewSc = null;
    viewZm.setOnClickListener(null);
    viewZm = null;
    viewPhotoRow.setOnClickListener(null);
    viewPhotoRow = null;
    viewZmDel.setOnClickListener(null);
    viewZmDel = null;
    viewFmDel.setOnClickListener(null);
    viewFmDel = null;
    viewScDel.setOnClickListener(null);
    viewScDel = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
