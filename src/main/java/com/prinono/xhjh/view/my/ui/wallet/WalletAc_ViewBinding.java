/*
 * Connects a WalletAc to its views. Three balance labels are written into the activity's fields,
 * and the top-up row and the record link pass taps to its onClick. Both clickable views are kept
 * here so that unbind can remove their listeners.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

/**
 * Binds WalletAc's three balance labels and routes the top-up button and the record link to
 * target.onClick.
 */
public class WalletAc_ViewBinding implements Unbinder {
  private WalletAc target;

  private View viewTopUp;

  private View viewTopUpRecord;

  @UiThread
  public WalletAc_ViewBinding(WalletAc target) {
    // This form searches the window's decor view, so the activity needs its content view set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAc_ViewBinding(final WalletAc target, View source) {
    this.target = target;

    View view;
    target.tvRemainingBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_remainingbalance, "field 'tvRemainingBalance'", TextView.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvUseupBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_useup_balance, "field 'tvUseupBalance'", TextView.class);
    // The top-up row is kept only in this object, not in the activity, because it is bound for
    // clicks alone.
    view = Utils.findRequiredView(source, R.id.wallet_ll_topup, "method 'onClick'");
    viewTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv_topuprecord, "method 'onClick'");
    viewTopUpRecord = view;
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
    WalletAc target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingBalance = null;
    target.tvTotalBalance = null;
    target.tvUseupBalance = null;

    // The listeners capture target, so they are removed before the views are released.
    viewTopUp.setOnClickListener(null);
    viewTopUp = null;
    viewTopUpRecord.setOnClickListener(null);
    viewTopUpRecord = null;
  }
}
