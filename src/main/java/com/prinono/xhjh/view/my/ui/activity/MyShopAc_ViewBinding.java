/*
 * Generated ButterKnife binding for MyShopAc. The constructor finds the pager, its surrounding
 * layout, the title and five text views under a root view and assigns them to the activity's
 * fields. It also routes clicks on the edit text and the add image to the activity's onClick.
 * unbind clears those fields, detaches both listeners and can run only once.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.prinono.xhjh.widgets.TitleView;

public class MyShopAc_ViewBinding implements Unbinder {
  private MyShopAc target;

  private View addView;

  @UiThread
  public MyShopAc_ViewBinding(MyShopAc target) {
    // The decor view is the lookup root, so the activity's layout must already be inflated before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopAc_ViewBinding(final MyShopAc target, View source) {
    this.target = target;

    View view;
    // The layout is bound as a plain View because the activity only forwards its touches to the
    // pager.
    target.mLayout =  Utils.findRequiredView(source, R.id.myshop_ll_layout, "field 'mLayout'");
      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myshop_viewpager, "field " +
              "'mViewPager'",ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.myshop_tv_merchantname, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.myshop_tv_merchanttype, "field 'tvMerchantType'", TextView.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.myshop_tv_merchantaddress, "field 'tvMerchantAddress'", TextView.class);
    target.tvMerchantRemark = Utils.findRequiredViewAsType(source, R.id.myshop_tv_merchantremark, "field 'tvMerchantRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myshop_tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.myshop_tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add image has no field in the activity; it is looked up only for its click, and addView
    // keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.myshop_iv_add, "method 'onClick'");
    addView = view;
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
    MyShopAc target = this.target;
    // Nulling target first makes a second unbind fail here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mViewPager = null;
    target.title = null;
    target.tvMerchantName = null;
    target.tvMerchantType = null;
    target.tvMerchantAddress = null;
    target.tvMerchantRemark = null;
    target.tvEdit = null;

    // Detaching both listeners drops the anonymous listeners, which hold the activity, from the
    // views.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
  private View tvEditView;
}
