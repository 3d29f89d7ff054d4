/*
 * Binds a MyFragment from the root view passed in: a SmartRefreshLayout, a CircleImageView, five
 * TextViews for company name, balances and version, and eleven click targets routed to
 * target.onClick. Two views are both fields and click targets, so each is found once and stored
 * twice. unbind sets the seven fragment fields to null, clears every listener through this class's
 * own eleven references, and throws if called again.
 */
package com.prinono.xhjh.view.my.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyFragment's views. Its @OnClick names the ids by number; they are pinned in
 * res/values/public.xml to the names used here, so the same eleven views reach target.onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * There is one field per clicked view, held so that unbind can detach its listener. viewAvatar
   * and viewVersion are the same objects as the fragment's iv and tvVersion.
   */
  private View viewAvatar;

  private View viewVersion;

  private View viewTopUp;

  private View viewBillingRecords;

  private View viewMerchant;

  private View viewProduct;

  private View viewMyShop;

  private View viewDiscountCoupon;

  private View viewShare;

  private View viewSet;

  private View viewWallet;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.me_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is found as a plain View and then cast to CircleImageView; viewAvatar keeps the
    // uncast reference to the same object.
    view = Utils.findRequiredView(source, R.id.my_iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.my_iv, "field 'iv'", CircleImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.my_tv_companyname, "field 'tvCompanyName'", TextView.class);
    // The three balance labels use wallet_ ids, so this layout must include those views alongside
    // the my_ ones.
    target.tvRemainingBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_remainingbalance, "field 'tvRemainingBalance'", TextView.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvUseupBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_useup_balance, "field 'tvUseupBalance'", TextView.class);
    // As with the avatar, this view is cast to TextView for tvVersion and also kept as viewVersion
    // for its listener.
    view = Utils.findRequiredView(source, R.id.my_tv_version, "field 'tvVersion' and method 'onClick'");
    target.tvVersion = Utils.castView(view, R.id.my_tv_version, "field 'tvVersion'", TextView.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nine views from here on are click-only. Each is stored in its own field and sends the
    // clicked view to target.onClick, which must branch on the id, for example my_ll_topup for
    // this one.
    view = Utils.findRequiredView(source, R.id.my_ll_topup, "method 'onClick'");
    viewTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_billing_records, "method 'onClick'");
    viewBillingRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_merchant, "method 'onClick'");
    viewMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_product, "method 'onClick'");
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_myshop, "method 'onClick'");
    viewMyShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_discountcoupon, "method 'onClick'");
    viewDiscountCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_set, "method 'onClick'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ll_wallet, "method 'onClick'");
    viewWallet = view;
    // All eleven listeners are DebouncingOnClickListener instances and share one enabled flag, so
    // a tap on the wallet row right after a tap on the avatar is dropped until the main thread
    // re-enables clicks.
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at once rather than on a
    // null view field.
    this.target = null;

    target.refreshLayout = null;
    target.iv = null;
    target.tvCompanyName = null;
    target.tvRemainingBalance = null;
    target.tvTotalBalance = null;
    target.tvUseupBalance = null;
    target.tvVersion = null;

    // The avatar and version listeners are removed through this class's references, because the
    // fragment's iv and tvVersion were already set to null above.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewTopUp.setOnClickListener(null);
    viewTopUp = null;
    viewBillingRecords.setOnClickListener(null);
    viewBillingRecords = null;
    viewMerchant.setOnClickListener(null);
    viewMerchant = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewMyShop.setOnClickListener(null);
    viewMyShop = null;
    viewDiscountCoupon.setOnClickListener(null);
    viewDiscountCoupon = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
  }
}
