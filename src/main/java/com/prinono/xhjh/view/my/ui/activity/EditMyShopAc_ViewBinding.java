/*
 * Looks up EditMyShopAc's store type container, address text and store type text, and connects the
 * address text and the store type row to target.onClick. unbind clears the three fields, removes
 * the two listeners and throws if it has already run.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

/**
 * Binds EditMyShopAc's shop type and address views. The address text and the shop type row
 * go to target.onClick; the three EditTexts are looked up in init.
 */
public class EditMyShopAc_ViewBinding implements Unbinder {
  private EditMyShopAc target;

  private View viewAddress;

  private View viewStoreType;

  @UiThread
  public EditMyShopAc_ViewBinding(EditMyShopAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyShopAc_ViewBinding(final EditMyShopAc target, View source) {
    this.target = target;

    View view;
    // vStoreType is stored as a plain View with no cast, so a view of any type with that id
    // satisfies the lookup.
    target.vStoreType = Utils.findRequiredView(source, R.id.editmyshop_ll_storetypeview, "field 'vStoreType'");
    // The address text is found once and used twice, as the tvAddress field and as viewAddress for
    // the listener, so the cast to TextView must succeed.
    view = Utils.findRequiredView(source, R.id.editmyshop_tv_merchantaddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.editmyshop_tv_merchantaddress, "field 'tvAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.editmyshop_tv_storetype, "field 'tvStoreType'", TextView.class);
    // Clicks go to the editmyshop_ll_storetype row, which has a different id from the vStoreType
    // container bound above.
    view = Utils.findRequiredView(source, R.id.editmyshop_ll_storetype, "method 'onClick'");
    viewStoreType = view;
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
    EditMyShopAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoreType = null;
    target.tvAddress = null;
    target.tvStoreType = null;

    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewStoreType.setOnClickListener(null);
    viewStoreType = null;
  }
}
