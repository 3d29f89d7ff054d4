/*
 * Lists the payment records of one bill page by page, with pull-to-refresh and load-more, and
 * shows the bill's four money totals. The bill, record type and time range come from the launching
 * intent. requestData passes them and the current page to BillRecordsPresenter, whose records land
 * in showBillRecordsListData and whose messages land in showToast. isRefresh and page decide
 * whether a response replaces or extends the list. The title's filter button opens
 * ScreeningBillsPopWindow, which calls back with a new type and range and restarts at page 1.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.BillRecordsAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.BillBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.event.BillListEvent;
import com.prinono.xhjh.event.UpdateBillListEvent;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IBillRecordsView;
import com.prinono.xhjh.view.my.presenter.BillRecordsPresenter;
import com.prinono.xhjh.view.workorder.ui.activity.ChoosePaymentAc;
import com.prinono.xhjh.widgets.ScreeningBillsPopWindow;
import com.prinono.xhjh.widgets.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillRecordsAc extends BaseTitleActivity implements IBillRecordsView, ScreeningBillsPopWindow.BillScreeningListener, OnRefreshLoadmoreListener {

    @BindView(R.id.billing_records_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.billing_records_srl)
    SmartRefreshLayout refreshLayout;//下拉刷新控件
    @BindView(R.id.title)
    TitleView titleView;//标题栏控件
    @BindView(R.id.bill_tv_date)//日期文本
            TextView tvDate;
    @BindView(R.id.billing_records_ll)
    View vll;
    @BindView(R.id.bill_tv_completestatis)
    TextView tvCompleteStatis;
    @BindView(R.id.bill_tv_totalstatis)
    TextView tvTotalStatis;
    @BindView(R.id.bill_tv_waitstatis)
    TextView tvWaitStatis;
    @BindView(R.id.bill_tv_discountstatis)
    TextView tvDiscountStatis;

    String recordType;
    BillBean.ListBean bean;
    long ctEndTime;
    long ctStartTime;
    /**
     * Starts at 1; raised before a load-more request and stepped back in showToast if that request
     * reports a message.
     */
    int page = 1;//页码
    /**
     * onComplete clears the list only when this is true, so a refresh replaces the records while a
     * load-more appends to them.
     */
    private boolean isRefresh = true;
    BillRecordsAdapter adapter = null;
    /**
     * Text handed back by the filter window on dismissal and passed into the next filter window it
     * opens.
     */
    private String strs = "";
    private BillRecordsPresenter mBillRecordsPresenter = new BillRecordsPresenter(this, this);
    private List<RecordListBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initTitle() {
        setTitleDefaultRight(getIntent().getStringExtra("title"), "筛选", getIntent().getBooleanExtra("b", false), R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreeningBillsPopWindow popWindow = new ScreeningBillsPopWindow(BillRecordsAc.this, strs, getSupportFragmentManager());
                Tool.showAsDropDown(popWindow, v, 0, 0);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_billing_records;
    }

    @Override
    protected void init() {
        recordType = getIntent().getStringExtra("childType");
        // Both bounds default to 0 when the intent does not carry them.
        ctEndTime = getIntent().getLongExtra("ctEndTime", 0);
        ctStartTime = getIntent().getLongExtra("ctStartTime", 0);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        bean = getIntent().getParcelableExtra("bean");
        // A missing bean is replaced by an empty one so later getBillId calls have an object to
        // call on.
        if (bean == null) {
            bean = new BillBean.ListBean();
        }
    }

    @Override
    protected void setData() {
        // The adapter is created after this call, so showBillRecordsListData depends on the
        // presenter answering later, not inside this call.
        requestData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillRecordsAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        View view = View.inflate(this, R.layout.no_billdata, null);
        // The empty view is shown while list holds no records.
        adapter.setEmptyView(view);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BillRecordsAc.this, BillingDetailsAc.class);
                intent.putExtra("bean", (RecordListBean.ListBean) adapter.getItem(position));
                startActivity(intent);
            }
        });
        if (bean != null) {
            // Amounts arrive as strings and are parsed to doubles for the rmb_X format.
            tvWaitStatis.setText(getResources().getString(R.string.rmb_X, Double.parseDouble(bean.getWaitMoney())));
            tvTotalStatis.setText(getResources().getString(R.string.rmb_X, Double.parseDouble(bean.getTotalMoney())));
            tvDiscountStatis.setText(getResources().getString(R.string.rmb_X, Double.parseDouble(bean.getDiscountMoney())));
            tvCompleteStatis.setText(getResources().getString(R.string.rmb_X, Double.parseDouble(bean.getCompleteMoney())));
            // The pay strip shows only while money is still waiting, e.g. "12.5" shows it and "0"
            // hides it.
            if (Float.parseFloat(bean.getWaitMoney()) > 0) {
                vll.setVisibility(View.VISIBLE);
            } else {
                vll.setVisibility(View.GONE);
            }
        }
    }

    //点击一键支付按钮
    @OnClick({R.id.bill_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_btn:
                Intent intent = new Intent(this, ChoosePaymentAc.class);
                intent.putExtra("billrecordFlag", 1);
                intent.putExtra("bean", bean);
                // Request code 324 is matched in onActivityResult.
                startActivityForResult(intent, 324);
                break;
        }
    }

    @Override
    public void callBackRespone(String billType, long startDate, long stopDate) {
        // Restarts at page 1 with the filter's type and range, which replace the intent values for
        // later refreshes and load-mores.
        list.clear();
        adapter.notifyDataSetChanged();
        recordType = billType;
        this.ctStartTime = startDate;
        this.ctEndTime = stopDate;
        page = 1;
        mBillRecordsPresenter.findRecordlist(bean.getBillId(), recordType, this.ctStartTime, this.ctEndTime, page);
    }

    @Override
    public void callBackDismiss(String strs) {
        this.strs = strs;
    }

    @Override
    public void showToast(String msg) {
        // A load-more that reports a message rolls page back, e.g. page 3 returns to 2 so the next
        // load-more asks for 3 again; a refresh stays on page 1.
        if (!isRefresh && page > 1) {
            page--;
        }
        onComplete();
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        mBillRecordsPresenter.findRecordlist(bean.getBillId(), recordType, ctStartTime, ctEndTime, page);
    }

    @Override
    public void showBillRecordsListData(List<RecordListBean.ListBean> list) {
        // onComplete runs first so that, on a refresh, the old records are dropped before the new
        // page is appended.
        onComplete();
        List<RecordListBean.ListBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i));
        }
        this.list.addAll(list1);
        list1.clear();
        dataBind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        list.clear();
        adapter.notifyDataSetChanged();
        isRefresh = true;
        page = 1;
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // The page number is raised before requesting; showToast undoes this if the request comes
        // back with a message.
        page++;
        requestData();
    }


    private void onComplete() {
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 数据绑定
     */
    private void dataBind() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏刷新列表
     */
    private void initDisplay() {
        refreshLayout.setVisibility(View.GONE);
    }

    //EventBus刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateData(UpdateBillListEvent event) {
        // Passes a BillListEvent on, then reloads from the first page with the current filter.
        EventBus.getDefault().post(new BillListEvent());
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 324://选择支付方式Activity返回
                    // A successful return from the payment chooser hides the pay strip; other
                    // request codes and non-OK results change nothing.
                    vll.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
