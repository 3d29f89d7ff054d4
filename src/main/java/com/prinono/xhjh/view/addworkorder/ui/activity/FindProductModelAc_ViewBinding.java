/*
 * Butter Knife view binder for FindProductModelAc. It fills the no_data and network_disabled
 * fields from a root view, and unbind nulls them again.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;

public class FindProductModelAc_ViewBinding implements Unbinder {
    private FindProductModelAc target;

    @UiThread
    public FindProductModelAc_ViewBinding(FindProductModelAc target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindProductModelAc_ViewBinding(FindProductModelAc target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted field name when the layout lacks the id.
        target.no_data = Utils.findRequiredView(source, R.id.searchchatproblem_ll_noresult, "field 'no_data'");
        target.network_disabled = Utils.findRequiredView(source, R.id.network_disabled, "field 'network_disabled'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FindProductModelAc target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.no_data = null;
        target.network_disabled = null;
    }
}
