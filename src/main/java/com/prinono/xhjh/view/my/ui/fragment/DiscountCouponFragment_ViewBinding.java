/*
 * Connects the fragment's four annotated view fields to views found in an inflated layout, and
 * releases them again on unbind.
 */
package com.prinono.xhjh.view.my.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountCouponFragment_ViewBinding implements Unbinder {
    private DiscountCouponFragment target;

    @UiThread
    public DiscountCouponFragment_ViewBinding(DiscountCouponFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.discountcoupon_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discountcoupon_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
        target.network_disabled = Utils.findRequiredView(source, R.id.network_disabled, "field 'network_disabled'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.no_data = null;
        target.network_disabled = null;
    }
}
