/*
 * Shows one bill list plus four money totals for a chosen date and lets the user filter the bills.
 * The filters are the bill class (base or extra), the bill type (day or month, picked in
 * BillTypeDialog) and the bill status (picked in BillStatusDialog). setData builds both dropdowns,
 * defaults the date to yesterday and calls requestData. requestData sends the current
 * billClassify, billType, billStatus and date to BillPresenter. The presenter answers through
 * showBillListData, showBillMoneyData or showToast. Every filter callback, and each BillListEvent,
 * writes its field first and then calls requestData again.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.BillAdapter;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.bean.BillBean;
import com.prinono.xhjh.bean.BillMoneyBean;
import com.prinono.xhjh.event.BillListEvent;
import com.prinono.xhjh.fragment.DatePickerFragment;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IBillView;
import com.prinono.xhjh.view.my.presenter.BillPresenter;
import com.prinono.xhjh.view.my.ui.wallet.BillRecordsAc;
import com.prinono.xhjh.widgets.BillStatusDialog;
import com.prinono.xhjh.widgets.BillTypeDialog;
import com.prinono.xhjh.widgets.DatePickerMonthFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillAc extends BaseFragmentActivity implements IBillView, DatePickerMonthFragment.DateMonthListener,
        DatePickerFragment.PullBillListener, BillStatusDialog.BillStatusListener {

    @BindView(R.id.bill_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.bill_coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.bill_appbarlayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.bill_appbarlayout_ll_child)
    LinearLayout linearLayout;

    @BindView(R.id.bill_tv_waitstatis)
    TextView tvWaitStatis;
    @BindView(R.id.bill_tv_totalstatis)
    TextView tvTotalStatis;
    @BindView(R.id.bill_tv_discountstatis)
    TextView tvDiscountStatis;
    @BindView(R.id.bill_tv_completestatis)
    TextView tvCompleteStatis;

    @BindView(R.id.bill_tv_date)
    TextView tvDate;
    @BindView(R.id.bill_tv_billtype)
    TextView tvBillType;
    @BindView(R.id.bill_iv_billtype)
    ImageView ivBillType;
    @BindView(R.id.bill_tv_billstatus)
    TextView tvBillStatus;
    @BindView(R.id.bill_iv_billstatus)
    ImageView ivBillStatus;
    @BindView(R.id.bill_tv_billclassify)
    TextView tvBillClassify;
    BillTypeDialog billTypeDialog;
    BillStatusDialog billStatusDialog;
    @BindView(R.id.bill_ll_billstatus)
    View vBillStatus;
    @BindView(R.id.bill_ll_billtype)
    View vBillType;

    List<BillBean.ListBean> list = new ArrayList<>();
    BillAdapter adapter = null;

    /**
     * Whether the status and type dropdowns count as open from their header; the header click uses
     * these flags to choose between opening and closing.
     */
    private boolean bStatus;
    private boolean bType;

    /**
     * Page number passed to queryBillList; requestData sends it unchanged, so the request asks for
     * this page each time.
     */
    int pageNum = 1;

    String date;
    BillPresenter mBillPresenter = new BillPresenter(this, this);
    /**
     * Stays null until BillStatusDialog reports a status, so the first queries send a null status.
     */
    String billStatus;
    /**
     * Bill class sent to the presenter: "1" for base bills (the default), "2" for extra costs, set
     * from the showBill dialog.
     */
    String billClassify = "1";
    /**
     * "1" for a day bill (the default and set by dayConfirm), "4" for a month bill (set by
     * monthConfirm).
     */
    String billType = "1";

    private String strs = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setData() {
        billTypeDialog = new BillTypeDialog(this, getSupportFragmentManager());
        // A dropdown can also close by a tap outside, so its dismiss listener clears both flags
        // and resets the header look; the next header tap then opens it again.
        billTypeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bType = false;
                bStatus = false;
                initBillTypeTC();
            }
        });

        billStatusDialog = new BillStatusDialog(this, strs);
        billStatusDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bStatus = false;
                bType = false;
                initBillStatusTC();
            }
        });
        // Yesterday's date is the default. Calendar.add rolls across month and year bounds, so on
        // the first of a month the date becomes the last day of the previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        tvDate.setText(DateUtil.getFormatDate(new Date(calendar.getTimeInMillis()), "yyyy-MM-dd"));
        // The date field is read back from the label, so the request uses the exact yyyy-MM-dd
        // text the user sees.
        date = tvDate.getText().toString().trim();
        requestData();
    }


    @Override
    @OnClick({R.id.bill_ll_bill_tab, R.id.bill_ll_billstatus, R.id.bill_ll_billtype, R.id.bill_iv_back, R.id.bill_tv_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_iv_back:
                finish();
                break;
            case R.id.bill_ll_bill_tab:
                showBill(BillAc.this);
                break;
            case R.id.bill_tv_recharge:
                if (ClickUtils.isFastClick()) {
                    Intent recordintent = new Intent(BillAc.this, BillRecordsAc.class);
                    recordintent.putExtra("b", false);
                    recordintent.putExtra("title", "账单记录");
                    startActivity(recordintent);
                }
                break;

            case R.id.bill_ll_billtype:
                // Both headers are greyed first; only the one being opened is highlighted again
                // below.
                initTC();
                if (bType) {
                    bType = false;
                    tvBillType.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
                    ivBillType.setImageResource(R.drawable.arrow_down);
                    billTypeDis();
                } else {
                    // The status dropdown is closed before bType is set to true. Its dismiss
                    // listener sets bType to false, so reversing these two steps would leave bType
                    // false while the type dropdown is showing.
                    billStatusDis();
                    bType = true;
                    tvBillType.setTextColor(getResources().getColor(R.color.black_28));
                    ivBillType.setImageResource(R.drawable.arrow_up);
                    Tool.showAsDropDown(billTypeDialog, v, 0, 0);
                }
                break;

            case R.id.bill_ll_billstatus:
                initTC();
                if (bStatus) {
                    bStatus = false;
                    tvBillStatus.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
                    ivBillStatus.setImageResource(R.drawable.arrow_down);
                    billStatusDis();
                } else {
                    // Same ordering as the type branch: the type dropdown's dismiss listener
                    // clears bStatus, so it must run before bStatus is set to true.
                    billTypeDis();
                    bStatus = true;
                    tvBillStatus.setTextColor(getResources().getColor(R.color.black_28));
                    ivBillStatus.setImageResource(R.drawable.arrow_up);
                    Tool.showAsDropDown(billStatusDialog, v, 0, 0);
                }
                break;
        }
    }

    private void billTypeDis() {
        if (billTypeDialog != null && billTypeDialog.isShowing()) {
            billTypeDialog.dismiss();
        }
    }

    private void billStatusDis() {

        if (billStatusDialog != null && billStatusDialog.isShowing()) {
            billStatusDialog.dismiss();
        }
    }

    /**
     * Puts both filter headers back to grey text with a down arrow.
     */
    private void initTC() {
        tvBillType.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
        tvBillStatus.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
        ivBillStatus.setImageResource(R.drawable.arrow_down);
        ivBillType.setImageResource(R.drawable.arrow_down);

    }

    private void initBillTypeTC() {
        tvBillType.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
        ivBillType.setImageResource(R.drawable.arrow_down);
    }

    private void initBillStatusTC() {
        tvBillStatus.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
        ivBillStatus.setImageResource(R.drawable.arrow_down);
    }

    /**
     * Runs on every list result and installs a new layout manager and a new adapter over the
     * shared list field. The no_billdata view is shown when that list is empty.
     */
    private void dataBind() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillAdapter(BillAc.this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(getEmtyView());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read before the click gate, and it is sent to BillRecordsAc only
                // when ClickUtils.isFastClick() returns true.
                BillBean.ListBean b = list.get(position);
                if (ClickUtils.isFastClick()) {
                    Intent recordintent = new Intent(BillAc.this, BillRecordsAc.class);
                    recordintent.putExtra("bean", b);
                    recordintent.putExtra("title", "账单记录");
                    startActivity(recordintent);
                }
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    private View getEmtyView() {
        View view = View.inflate(BillAc.this, R.layout.no_billdata, null);
        return view;
    }


    @Override
    public void showToast(String msg) {
        // The presenter signals "no statistics" only through this message text. When it matches,
        // the four totals are zeroed so figures from an earlier query do not remain on screen.
        if (msg.contains("暂无账单数据统计")) {
            tvWaitStatis.setText("￥0.00");
            tvTotalStatis.setText("￥0.00");
            tvDiscountStatis.setText("￥0.00");
            tvCompleteStatis.setText("￥0.00");
        }
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        if (list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        mBillPresenter.queryBillList(billClassify, billType, billStatus, date, pageNum);
        mBillPresenter.queryBillStatis(billClassify, billType, billStatus, date);
    }

    @Override
    public void showBillListData(List<BillBean.ListBean> list) {
        // Each billDate arrives as "yyyy-MM-dd HH:mm:ss". It is parsed to a timestamp and
        // formatted back as "yyyy-MM-dd", which drops the time of day before display.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBillDate(DateUtil.getFormatDate(
                    new Date(DateUtil.dateToStamp(list.get(i).getBillDate(), "yyyy-MM-dd HH:mm:ss")), "yyyy-MM-dd"));
        }
        // The incoming list replaces the shared list's contents. The field itself is kept, because
        // the adapter built in dataBind holds it.
        this.list.clear();
        this.list.addAll(list);
        dataBind();
    }

    @Override
    public void showBillMoneyData(BillMoneyBean billMoneyBean) {
        // The totals are shown with a yuan sign in front of the server values, with no formatting
        // of their own.
        tvWaitStatis.setText("￥" + billMoneyBean.getWaitStatis());
        tvTotalStatis.setText("￥" + billMoneyBean.getTotalStatis());
        tvDiscountStatis.setText("￥" + billMoneyBean.getDiscountStatis());
        tvCompleteStatis.setText("￥" + billMoneyBean.getCompleteStatis());
    }

    @Override
    public void dayConfirm(String bType, String dayDate) {
        tvDate.setText(dayDate);
        date = dayDate;
        tvBillType.setText("日账单");
        billType = "1";
        billTypeDis();
        requestData();
    }

    @Override
    public void monthConfirm(String monthDate) {
        tvBillType.setText("月账单");
        tvDate.setText(monthDate);
        date = monthDate;
        billType = "4";
        requestData();
        billTypeDis();
    }

    @Override
    public void queryBillStatusCallback(String status) {
        billStatus = status;
        requestData();
        billStatusDis();
    }

    /**
     * Opens the bill class picker. A new dialog and view are built on each call, so the text
     * colours set in the click handlers apply only to that instance.
     */
    private void showBill(Context context) {
        View view = View.inflate(context, R.layout.dialog_bill, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bill_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is shifted up by the full display height. onWindowAttributesChanged then
        // applies the new x and y to the dialog window.
        wl.y = -window.getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final TextView tvExtraCost = view.findViewById(R.id.dialog_bill_tv_extra);
        final TextView tvBaseCost = view.findViewById(R.id.dialog_bill_tv_base);

        tvExtraCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extra costs are class "2". The field is set before requestData so the reload
                // uses it.
                billClassify = "2";
                tvBillClassify.setText("额外费用");
                dialog.dismiss();
                tvExtraCost.setTextColor(getResources().getColor(R.color.black_28));
                tvBaseCost.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
                requestData();
            }
        });

        tvBaseCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Base bills are class "1", the same as the starting value of billClassify.
                billClassify = "1";
                tvBillClassify.setText("基础账单");
                dialog.dismiss();
                tvBaseCost.setTextColor(getResources().getColor(R.color.black_28));
                tvExtraCost.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
                requestData();
            }
        });

    }

    /**
     * A BillListEvent reloads both the list and the totals on the main thread with the current
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventThread(BillListEvent event) {
        requestData();
    }

}
