/*
 * Shows a paged list of work orders for one statistics type passed in the launching intent, with
 * pull-to-refresh, load-more and a right-side filter drawer that holds a SearchFragment. Refresh
 * and load-more both set isRefresh and pageNum, then go through requestData to the presenter. The
 * presenter answers through showWorderOrderListData or showToast. Those fields tell onComplete
 * which indicator to stop and tell showToast whether to roll the page back. Tapping a row opens
 * WorkOrderDetailsAc for that order.
 */
package com.prinono.xhjh.view.home.ui.activity;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ToDayOrderWorkAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.event.OrderListEvent;
import com.prinono.xhjh.fragment.SearchFragment;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.home.ui.infaceview.HomeOrderListView;
import com.prinono.xhjh.view.home.ui.presenter.HomeOrderListPresenter;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the refresh/load-more listener and as the drawer callback that
 * SearchFragment calls.
 */
public class OrderListAc extends BaseTitleActivity implements HomeOrderListView, OnRefreshLoadmoreListener,SearchFragment.DrawLayoutListener {


    @BindView(R.id.homeorderlist_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.homeorderlist_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.homeorderlist_ll_nodata)
    View vNoData;
    @BindView(R.id.fragment_order_draw)
    DrawerLayout drawerLayout;

    /**
     * Drawer panel found by id in init, not bound by Butter Knife; setDraw needs it set before the
     * drawer can be toggled.
     */
    View fragment_order_content;


    /**
     * True while the pending request is a refresh of page 1, false for a load-more; onComplete and
     * showToast branch on it.
     */
    private boolean isRefresh = true;
    private int pageNum = 1;
    private HomeOrderListPresenter mOrderListPresenter = new HomeOrderListPresenter(this, this);
    ToDayOrderWorkAdapter adapter = null;
    /**
     * The same list instance is handed to the adapter, so rows change only when this list is
     * mutated and notifyDataSetChanged is called; it is never reassigned.
     */
    private List<WorkOrderListBean.ListBean> list = new ArrayList<>();
    /**
     * Required query key; requestData will not call the presenter while it is null or empty.
     */
    private String  statisType;
    private List<String>  flows;

    @Override
    protected void initTitle() {
        // Title comes from the "title" extra, and the right-hand "筛选" (filter) action toggles the
        // drawer.
        setTitleRightSearch(getIntent().getStringExtra("title"), "筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDraw();
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_homeorderlist;
    }



    @Override
    protected void init() {
        fragment_order_content = findViewById(R.id.fragment_order_right);
        statisType = getIntent().getStringExtra("statisType");
        flows = getIntent().getStringArrayListExtra("flows");

        // The no-data view stays hidden until a result arrives and dataBind decides.
        vNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        list.clear();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToDayOrderWorkAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkOrderListBean.ListBean b = (WorkOrderListBean.ListBean) adapter.getItem(position);
                Intent  intent = new Intent(OrderListAc.this,WorkOrderDetailsAc.class);
                // The id is turned into a string by concatenation, e.g. 42 becomes "42".
                intent.putExtra("serviceId",b.getId()+"");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setData() {
        // autoRefresh fires onRefresh, so the first page loads through the same path as a manual
        // pull.
        refreshLayout.autoRefresh();
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawlayout_search_container, new SearchFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showToast(String msg) {
        // On a message or failure the spinner is stopped, and a failed load-more decrements
        // pageNum so the next attempt asks for the same page: page 3 fails, pageNum goes back to
        // 2, and the next load-more requests 3 again.
        onComplete();
        if (!isRefresh) {
            pageNum--;
        }
        ToastUtil.showShort(msg);
    }
    
    @Override
    public void requestData() {
        // TextUtils.isEmpty covers null too; the indicator is stopped so it does not spin forever,
        // and "查询类型为空" (query type is empty) is shown.
        if(TextUtils.isEmpty(statisType)){
            onComplete();
            ToastUtil.showShort("查询类型为空");
        }else{
            mOrderListPresenter.findWorkOrder(null,null,pageNum,statisType);
        }
    }

    /**
     * initDisplay hides both views first, then each branch re-shows what applies; the refresh
     * layout is visible in both cases, so pulling still works on an empty result.
     */
    private void dataBind() {
        if (list.size() == 0) {
            initDisplay();
            mRecyclerView.setVisibility(View.GONE);
            vNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            initDisplay();
            refreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void initDisplay() {
        vNoData.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing before the request means page 1 replaces the old rows rather than being
        // appended to them.
        list.clear();
        adapter.notifyDataSetChanged();
        isRefresh = true;
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        isRefresh = false;
        pageNum++;
        requestData();
    }

    /**
     * Must match the action that started the request, or the other indicator keeps spinning.
     */
    private void onComplete() {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Toggles the drawer; the title action and SearchFragment through setSwitchSide both end here.
     */
    public void setDraw() {
        if (drawerLayout.isDrawerOpen(fragment_order_content)) {
            //关闭
            drawerLayout.closeDrawers();
        } else {
            //打开
            drawerLayout.openDrawer(fragment_order_content);
        }
    }

    @Override
    public void setSwitchSide() {
        setDraw();
    }



    @Override
    public void showWorderOrderListData(List<WorkOrderListBean.ListBean> beans) {
        onComplete();
        // Rows are appended: after a refresh the list was already emptied in onRefresh, and later
        // pages add to it.
        list.addAll(beans);
        dataBind();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * On an OrderListEvent, delivered on the main thread, the list reloads from page 1 through
     * onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateData(OrderListEvent event){
        refreshLayout.autoRefresh();
    }
}
