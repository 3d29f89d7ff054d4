/*
 * Wires ScreenProductAc's views into its fields and routes taps on the close icon to its onClick.
 * The constructor looks up each required view by ID inside the source view and assigns it to a
 * field of the target. unbind later empties those fields and detaches the listener, and it may run
 * only once per binding.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScreenProductAc_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; null marks the bindings as already cleared.
     */
    private ScreenProductAc target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View ivCloseView;

    @UiThread
    public ScreenProductAc_ViewBinding(ScreenProductAc target) {
        // Searches the whole window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenProductAc_ViewBinding(final ScreenProductAc target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ed = Utils.findRequiredViewAsType(source, R.id.screenproduct_ed, "field 'ed'", EditText.class);
        target.refreshLayout = Utils
                .findRequiredViewAsType(source, R.id.screenproduct_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.screenproduct_rceylerview, "field 'mRecyclerView'", RecyclerView.class);
        target.no_data = Utils.findRequiredView(source, R.id.searchchatproblem_ll_noresult, "field 'no_data'");
        target.network_disabled = Utils.findRequiredView(source, R.id.network_disabled, "field 'network_disabled'");
        target.drawerLayout = Utils
                .findRequiredViewAsType(source, R.id.screenproduct_drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.screenproduct_tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.screenproduct_iv_close, "method 'onClick'");
        ivCloseView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenProductAc target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.no_data = null;
        target.network_disabled = null;
        target.drawerLayout = null;
        target.tvTitle = null;

        // Detached so the view no longer calls back into the released target.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
