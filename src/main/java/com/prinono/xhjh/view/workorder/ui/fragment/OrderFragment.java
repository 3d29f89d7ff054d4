/*
 * Shows one page-by-page list of work orders filtered by a status string, inside a pull-to-refresh
 * layout. A refresh clears the list and asks the presenter for page 1, and a load-more asks for
 * the next page; the presenter answers through showWorderOrderListData, which appends rows, or
 * through showToast on failure, and both first stop the running animation. isRefresh and pageNum
 * are shared by these callbacks to know which animation to stop and which page to roll back. An
 * OrderListEvent on the EventBus starts a fresh refresh, and tapping a row opens the details
 * activity for that order.
 */
package com.prinono.xhjh.view.workorder.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ToDayOrderWorkAdapter;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.HomeOrderListBean;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.event.OrderListEvent;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.home.ui.infaceview.HomeOrderListView;
import com.prinono.xhjh.view.home.ui.presenter.HomeOrderListPresenter;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IFindOrderListView;
import com.prinono.xhjh.view.workorder.ui.presenter.OrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseLazyLoadingFragment implements IFindOrderListView,HomeOrderListView,OnRefreshLoadmoreListener {


    @BindView(R.id.type_lv)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.network_disabled)
    View network_disabled;

    /**
     * Both presenters report back to this fragment as their view.
     */
    private OrderListPresenter mOrderListPresenter = new OrderListPresenter(this,this);
    private HomeOrderListPresenter mOrderListPresenter1 = new HomeOrderListPresenter(this, (BaseTitleActivity) getActivity());
    private List<HomeOrderListBean.ListBean> homeOrderList = new ArrayList<>();
    ToDayOrderWorkAdapter adapter = null;
    private List<WorkOrderListBean.ListBean> list = new ArrayList<>();
    /**
     * Sent unchanged to the details activity with every row tap.
     */
    private int pullFlag = 3;
    int pageNum = 1;//当前页
    private boolean isRefresh = true;
    /**
     * Passed to findWorkOrder on every request; stays empty when the no-argument constructor is
     * used.
     */
    private String status = "";

    public OrderFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderFragment(String status) {
        this.status = status;
    }

    @Override
    protected void firstVisiableInitData() {

    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(View view) {
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        network_disabled.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // The adapter is given this same list instance, so later addAll and clear calls on list
        // are what it shows; notifyDataSetChanged must follow each change.
        list.clear();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ToDayOrderWorkAdapter(getActivity(), list);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(getActivity()!=null){
                    // The row data is read from the adapter by position, and its id becomes the
                    // serviceId extra for the details screen.
                    WorkOrderListBean.ListBean b = (WorkOrderListBean.ListBean) adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), WorkOrderDetailsAc.class);
                    intent.putExtra("serviceId",b.getId());
                    intent.putExtra("pullFlag",pullFlag);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setData() {
        // autoRefresh plays the refresh animation and ends in onRefresh, so the first page loads
        // through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showToast(String msg) {
        onComplete();
        // Rolls the page counter back after a failed load-more so the next attempt asks for the
        // same page: with pageNum 3 failing it returns to 2, and the next onLoadmore requests 3
        // again. A failed refresh leaves pageNum at 1.
        if (!isRefresh && pageNum > 1) {
            pageNum--;
        }
        ToastUtil.showShort(msg);
    }

    @Override
    public void showWorderOrderListData(List<WorkOrderListBean.ListBean> list) {
        onComplete();
        // Appends rather than replaces; the reset happens in onRefresh, so pages pile up in
        // request order.
        this.list.addAll(list);
        dataBind();
    }

    @Override
    public void requestData() {
        mOrderListPresenter.findWorkOrder(null,null,pageNum,status);
    }

    private void dataBind() {
        // An empty list after a response shows the no-data view instead of the list, while
        // refreshLayout stays visible so the user can pull again.
        if (list.size() == 0) {//如果没有数据返回
            initDisplay();
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            // initDisplay hides everything first, so each branch only turns on what it shows.
            initDisplay();
            refreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void initDisplay() {
        no_data.setVisibility(View.GONE);
        network_disabled.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Cleared before requesting so old rows vanish at once and page 1 is not appended after
        // them.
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
     * 加载完毕
     */
    private void onComplete() {
        // isRefresh records which of the two animations was started, so the matching finish call
        // ends it.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateData(OrderListEvent event) {//刷新界面
        // Reloads from page 1 whenever an OrderListEvent is posted; delivered on the main thread
        // because it touches views.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the event bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }

}
