/*
 * Connects a ChoosePaymentAc to its views. Three payment icons, the amount field, the total label
 * and a container view are written into the activity's fields. The zhifubao, wx and wallet rows
 * and the button pass taps to its single onClick. These four clickable views are held here so that
 * unbind can strip their listeners after it clears the activity's fields.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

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

public class ChoosePaymentAc_ViewBinding implements Unbinder {
  private ChoosePaymentAc target;

  private View topupLlZhifubaoView;

  private View topupLlWxView;

  private View topupLlWalletView;

  private View topupBtnView;

  @UiThread
  public ChoosePaymentAc_ViewBinding(ChoosePaymentAc target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePaymentAc_ViewBinding(final ChoosePaymentAc target, View source) {
    this.target = target;

    View view;
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.topup_iv_wx, "field 'ivWx'", ImageView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.topup_iv_zhifubao, "field 'ivZfb'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.topup_iv_wallet, "field 'ivWallet'", ImageView.class);
    target.ed = Utils.findRequiredViewAsType(source, R.id.topuptype_ed, "field 'ed'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.topuptype_tv_total, "field 'tvTotal'", TextView.class);
    // vll is taken as a plain View, so no type check is made on it.
    target.vll = Utils.findRequiredView(source, R.id.topup_ll, "field 'vll'");
    // The rows receive the taps, not the icons bound above.
    view = Utils.findRequiredView(source, R.id.topup_ll_zhifubao, "method 'onClick'");
    topupLlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topup_ll_wx, "method 'onClick'");
    topupLlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topup_ll_wallet, "method 'onClick'");
    topupLlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here topup_btn is bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.topup_btn, "method 'onClick'");
    topupBtnView = view;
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
    ChoosePaymentAc target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWx = null;
    target.ivZfb = null;
    target.ivWallet = null;
    target.ed = null;
    target.tvTotal = null;
    target.vll = null;

    topupLlZhifubaoView.setOnClickListener(null);
    topupLlZhifubaoView = null;
    topupLlWxView.setOnClickListener(null);
    topupLlWxView = null;
    topupLlWalletView.setOnClickListener(null);
    topupLlWalletView = null;
    topupBtnView.setOnClickListener(null);
    topupBtnView = null;
  }
}
