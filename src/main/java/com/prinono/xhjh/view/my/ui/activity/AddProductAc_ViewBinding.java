/*
 * Connects AddProductAc's annotated fields to the views in its layout and sends taps on the close
 * button to its onClick; unbind undoes both. Each lookup throws if the view is missing or has the
 * wrong type.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.xhjh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddProductAc_ViewBinding implements Unbinder
{
    private AddProductAc target;

    /**
     * Kept so unbind can remove the close button's listener.
     */
    private View view2131755195;

    /**
     * Searches the activity's whole window by starting from its decor view.
     */
    @UiThread
    public AddProductAc_ViewBinding(AddProductAc target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The string passed with each lookup names the field or method, and it appears in the
     * exception thrown when the view is missing.
     */
    @UiThread
    public AddProductAc_ViewBinding(final AddProductAc target, View source)
    {
        this.target = target;

        View view;
        target.vll = Utils.findRequiredView(source, R.id.addproduct_ll, "field 'vll'");
        target.ed = Utils.findRequiredViewAsType(source, R.id.addproduct_ed, "field 'ed'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.addproduct_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addproduct_rceylerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewPro = Utils.findRequiredViewAsType(source, R.id.addproduct_pro_recyclerview, "field 'mRecyclerViewPro'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.screenproduct_drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.addproduct_iv_close, "method 'onClick'");
        view2131755195 = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the first one is
        // handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can run only once, and a second call throws. It clears every bound field and the close
     * listener so the activity's views can be released.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        AddProductAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vll = null;
        target.ed = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mRecyclerViewPro = null;
        target.drawerLayout = null;

        view2131755195.setOnClickListener(null);
        view2131755195 = null;
    }
}
