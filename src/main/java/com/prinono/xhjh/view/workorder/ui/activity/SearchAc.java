/*
 * Shows a paged list of work orders matching filters passed in the launching intent, using a
 * pull-to-refresh layout and a search presenter. setData reads the filters and asks for page 1. A
 * refresh resets to page 1, and a load-more moves pageNum forward. Results come back through
 * showWorderOrderListData, which replaces the list on a refresh and appends to it otherwise, or
 * through showToast, which moves a failed load-more page back. Tapping a row opens the detail
 * screen, and an OrderListEvent starts an automatic refresh.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ToDayOrderWorkAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.event.OrderListEvent;
import com.prinono.xhjh.util.MyTextUitls;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.workorder.ui.infaceview.IFindOrderListView;
import com.prinono.xhjh.view.workorder.ui.presenter.SearchOrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAc extends BaseTitleActivity implements OnRefreshLoadmoreListener, IFindOrderListView {
    @BindView(R.id.search_pull)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_lv)
    RecyclerView recyclerView;
    private ToDayOrderWorkAdapter adapter;
    String orderType;// 工单类型
    String payType;// 付款方式
    String from_date;//	开始日期
    String to_date;// 结束日期
    String customer_name;///客户名称
    String workOrderId;  // 上个页面传过来的 serviceId
    TextView tvStartDate;
    TextView tvStopDate;
    /**
     * One-based page counter, sent to the presenter as text, so page 3 goes out as "3".
     */
    private int pageNum = 1;                //默认获取第一页
    private int pageSize = 20;
    /**
     * When true, the next result replaces the list and ends the refresh animation; when false, the
     * result is appended and the load-more animation ends.
     */
    private boolean isRefresh;
    private int type = 1;
    /**
     * Sent unchanged to WorkOrderDetailsAc as the "pullFlag" extra.
     */
    private int pullFlag = 10;  // 标识从哪个页面进入详情页
    private List<WorkOrderListBean.ListBean> list;
    private SearchOrderListPresenter mSearchOrderListPresenter = new SearchOrderListPresenter(this, this);
    private boolean isRightTxt;

    /**
     * The adapter keeps this same list instance, so later clear and addAll calls followed by
     * notifyDataSetChanged update the rows without building a new adapter.
     */
    public SearchAc() {
        this.list = new ArrayList<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }


    @Override
    protected void setData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToDayOrderWorkAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // The no_data layout is shown whenever the list is empty, including after a refresh that
        // returns nothing.
        adapter.setEmptyView(View.inflate(this, R.layout.no_data, null));
        adapter.openLoadAnimation(1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SearchAc.this != null) {
                    // The tapped row's id is passed on as "serviceId" for the detail screen.
                    WorkOrderListBean.ListBean b = (WorkOrderListBean.ListBean) adapter.getItem(position);
                    Intent intent = new Intent(SearchAc.this, WorkOrderDetailsAc.class);
                    intent.putExtra("serviceId", b.getId());
                    intent.putExtra("pullFlag", pullFlag);
                    SearchAc.this.startActivity(intent);
                }
            }
        });
        Intent data = getIntent();
        // Set before the first request so the first result clears the list and ends the refresh
        // state.
        isRefresh = true;
        workOrderId = MyTextUitls.isNullDefault("", data.getStringExtra("serviceId"));
        customer_name = MyTextUitls.isNullDefault("", data.getStringExtra("customer_name"));
        payType = MyTextUitls.isNullDefault("", data.getStringExtra("payType"));
        from_date = MyTextUitls.isNullDefault("", data.getStringExtra("from_date"));
        to_date = MyTextUitls.isNullDefault("", data.getStringExtra("to_date"));
        orderType = MyTextUitls.isNullDefault("", getIntent().getStringExtra("orderType"));
        // Reads customer_name again from the "customer_info" extra, so this value replaces the one
        // read from "customer_name" above.
        customer_name = MyTextUitls.isNullDefault("", getIntent().getStringExtra("customer_info"));
        requestData();
    }

    @Override
    @OnClick({R.id.search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_iv:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // Example: after page 1 has loaded, pageNum becomes 2 here, and if showToast follows it
        // drops back to 1, so the next load-more asks for page 2 again.
        pageNum++;
        requestData();
    }

    @Override
    public void showToast(String msg) {
        // Only a load-more above page 1 is rolled back; a refresh stays on page 1.
        if (!isRefresh && pageNum > 1) {
            pageNum--;
        }
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        mSearchOrderListPresenter.findWorkOrder(orderType, payType, "" + pageNum, workOrderId, customer_name, from_date, to_date);
    }

    @Override
    public void showWorderOrderListData(List<WorkOrderListBean.ListBean> list) {
        // onComplete has to run before addAll so a refresh clears the old rows before the new ones
        // are added, not after.
        onComplete();
        this.list.addAll(list);
        dataBind();
    }

    private void onComplete() {
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    private void dataBind() {
        if (list.size() == 0) {

        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initTitle() {
        setTitleDefault("筛选结果");
    }

    /**
     * This handler and UpdateData both take OrderListEvent, so while the activity is registered,
     * each such event starts autoRefresh twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadEvent(OrderListEvent event) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateData(OrderListEvent event) {
        refreshLayout.autoRefresh();
    }

}
