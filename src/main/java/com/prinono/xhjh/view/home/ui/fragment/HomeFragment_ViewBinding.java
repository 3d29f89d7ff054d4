/*
 * Binds a HomeFragment to a root view. The Banner goes into mBanner, and eight clickable views all
 * call target.onClick: the four order-count rows, the location button, the address text, the
 * add-order icon and a second layout row. Each clickable view is also kept in a field of this
 * class so unbind can detach its listener; unbind then clears mBanner and the eight references.
 * Only the two-argument constructor exists, so the caller must supply the root view.
 */
package com.prinono.xhjh.view.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.sivin.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * There is one field per clicked view. They exist only so that unbind can remove the listeners,
   * because the fragment holds no field for these views.
   */
  private View homeLlTomonthhexiaoOrdernumView;

  private View homeLlTomonthnewOrdernumView;

  private View homeLlOngoingOrdernumView;

  private View homeLlBugOrdernumView;

  private View homeBtnLocationView;

  private View home1TvAddressView;

  private View home1IvAddorderView;

  private View homeLlLayout2View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.id_banner, "field 'mBanner'", Banner.class);
    // All eight listeners forward to the same target.onClick, which must branch on the view id.
    // The debouncing wrapper lets only one of these clicks through per main-thread cycle, even
    // across different views.
    view = Utils.findRequiredView(source, R.id.home_ll_tomonthhexiao_ordernum, "method 'onClick'");
    homeLlTomonthhexiaoOrdernumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_tomonthnew_ordernum, "method 'onClick'");
    homeLlTomonthnewOrdernumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_ongoing_ordernum, "method 'onClick'");
    homeLlOngoingOrdernumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_bug_ordernum, "method 'onClick'");
    homeLlBugOrdernumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn_location, "method 'onClick'");
    homeBtnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home1_tv_address, "method 'onClick'");
    home1TvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home1_iv_addorder, "method 'onClick'");
    home1IvAddorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_layout2, "method 'onClick'");
    homeLlLayout2View = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated unbind throws at once rather than
    // failing on a null listener field halfway through.
    this.target = null;

    target.mBanner = null;

    // Removing each listener drops the reference from the view back to the fragment, which the
    // anonymous class had captured.
    homeLlTomonthhexiaoOrdernumView.setOnClickListener(null);
    homeLlTomonthhexiaoOrdernumView = null;
    homeLlTomonthnewOrdernumView.setOnClickListener(null);
    homeLlTomonthnewOrdernumView = null;
    homeLlOngoingOrdernumView.setOnClickListener(null);
    homeLlOngoingOrdernumView = null;
    homeLlBugOrdernumView.setOnClickListener(null);
    homeLlBugOrdernumView = null;
    homeBtnLocationView.setOnClickListener(null);
    homeBtnLocationView = null;
    home1TvAddressView.setOnClickListener(null);
    home1TvAddressView = null;
    home1IvAddorderView.setOnClickListener(null);
    home1IvAddorderView = null;
    homeLlLayout2View.setOnClickListener(null);
    homeLlLayout2View = null;
  }
}
