/*
 * Hosts an order list fragment and a search fragment inside a DrawerLayout, whose side panel is
 * toggled from the title's filter button. init looks up the panel view and places
 * OrderStatusFragment and SearchFragment into their containers. setDraw opens the panel when it is
 * closed and closes all drawers when it is open. Both the title button and the
 * SearchFragment.DrawLayoutListener callback go through setDraw.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.BindView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.fragment.SearchFragment;
import com.prinono.xhjh.view.workorder.ui.fragment.OrderStatusFragment;

/**
 * 我的工单列表页
 */

public class MyOrderListAc extends BaseTitleActivity implements SearchFragment.DrawLayoutListener {

    private FragmentManager fragmentManager;
    @BindView(R.id.orderlist_drawlayout)
    DrawerLayout drawerLayout;
    /**
     * Looked up in init rather than bound, then passed to DrawerLayout as the drawer to open, so
     * it must be a drawer child of drawerLayout.
     */
    View fragment_order_content;

    @Override
    protected void initTitle() {
        setTitleRightSearch("我的工单", "筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDraw();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orderlist;
    }

    @Override
    protected void init() {
        fragment_order_content = findViewById(R.id.fragment_order_right);
        fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the transactions run even after state has been saved, and
        // replace removes any fragment already in each container before adding the new one.
        fragmentManager.beginTransaction().replace(R.id.orderlist_fr, new OrderStatusFragment()).commitAllowingStateLoss();
        fragmentManager.beginTransaction().replace(R.id.drawlayout_search_container, new SearchFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {

    }

    private void setDraw() {
        if (drawerLayout.isDrawerOpen(fragment_order_content)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(fragment_order_content);
        }
    }

    @Override
    public void setSwitchSide() {
        setDraw();
    }
}
