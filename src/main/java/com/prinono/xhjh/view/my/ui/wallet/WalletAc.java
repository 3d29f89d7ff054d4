/*
 * Runs the wallet screen. It shows balance, total and used amounts from an AccountBalanceBean,
 * first from the "bean" extra and then from queryPartnerAccount. The top-up button first asks
 * BePaidPresenter for a pending order. showBePaidData sorts the answer into none, still payable,
 * or expired: it opens TopUpAc, opens TobePaidAc, or cancels the order and lets
 * showCancelOrderData open TopUpAc. SucessType gates all of these screen changes. The button sets
 * it to 0, while a WalletEvent sets it from the event and reruns both queries, so an event-driven
 * refresh opens a screen only when the event's type is 0. EventBus registration spans init to
 * onDestroy.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.event.BaseEvent;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.statusbar.Eyes;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.prinono.xhjh.view.my.presenter.BePaidPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletAc extends BaseTitleActivity implements IBePaidView {


    @BindView(R.id.wallet_tv_remainingbalance)
    TextView tvRemainingBalance;
    @BindView(R.id.wallet_tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.wallet_tv_useup_balance)
    TextView tvUseupBalance;

    private BePaidPresenter mBePaidPresenter = new BePaidPresenter(this, this);
    private RecordListBean.ListBean paidBean;//当前实体
    // 0 充值，1 去支付，-1 超时需取消订单
    private int type = 0;

    /**
     * Only 0 lets showBePaidData and showCancelOrderData start an activity. Any other value from a
     * WalletEvent makes those callbacks refresh state without navigating.
     */
    private int SucessType = 0;
    /**
     * Comes from the launching intent and is replaced by each showWalletBalanceData result.
     */
    AccountBalanceBean balanceBean;

    @Override
    protected void initTitle() {

        // The right-hand "账单记录" action opens BillRecordsAc with b false and no childType, unlike
        // the recharge-record link in onClick.
        setTitleDefaultBgColor(R.drawable.icon_arrow_left_white, "钱包",
                getResources().getColor(R.color.black_31302e), getResources().getColor(R.color.white),
                R.color.white, "账单记录", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent recordintent = new Intent(WalletAc.this, BillRecordsAc.class);
                        recordintent.putExtra("b", false);
                        recordintent.putExtra("title", "账单记录");
                        startActivity(recordintent);
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init() {
        // The status bar is recoloured only on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Eyes.setStatusBarLightMode(this, Color.WHITE);
            Eyes.setStatusBarColor(this, getResources().getColor(R.color.black_31302e));
        }

        // Registered in init and unregistered in onDestroy, so WalletEvents reach
        // OnMainEventThread only while the screen exists.
        EventBus.getDefault().register(this);
        balanceBean = getIntent().getParcelableExtra("bean");

        initData();
    }

    private void initData() {
        // balanceBean is null when the screen is launched without a "bean" extra. The text views
        // then keep their layout text until showWalletBalanceData arrives.
        if (balanceBean != null) {
            tvRemainingBalance.setText(balanceBean.getBalanceMoney());
            tvTotalBalance.setText("总额度：" + balanceBean.getTotalMoney());
            tvUseupBalance.setText("已用额度：" + balanceBean.getConsumeMoney());
        }
    }

    @Override
    protected void setData() {
        // queryPartnerAccount answers through showWalletBalanceData, which redraws the amounts
        // through initData.
        requestData();
    }

    @OnClick({R.id.wallet_ll_topup, R.id.wallet_tv_topuprecord})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_ll_topup:
                SucessType = 0;
                // The pending-order result arrives in showBePaidData, where SucessType 0 allows
                // navigation.
                mBePaidPresenter.BePaidList();
                break;
            case R.id.wallet_tv_topuprecord:
                Intent recordintent = new Intent(this, BillRecordsAc.class);
                recordintent.putExtra("childType", "1");
                recordintent.putExtra("b", true);
                recordintent.putExtra("title", "充值记录");
                startActivity(recordintent);

                break;

        }

    }

    @Override
    public void showBePaidData(RecordListBean.ListBean bePaidBean) {
        if (bePaidBean == null) {
            type = 0;
        } else {
            // Turns the creation time into epoch milliseconds. m is then the number of seconds
            // elapsed.
            long t = DateUtil.dateToStamp(bePaidBean.getCrtTime(), "yyyy-MM-dd HH:mm:ss");//13位数

            long m =(System.currentTimeMillis() - t)/1000;
            // TimeOut is in minutes, with 15 seconds of grace. For example, TimeOut "15" gives 900
            // s: at m = 910 the result is 900 - 910 + 15 = 5 and the order is still payable (type
            // 1), while at m = 920 it is -5 and the order is treated as expired (type -1).
            if (Long.parseLong(bePaidBean.getTimeOut()) * 60 - m + 15 <= 0) {
                type = -1;
                paidBean = bePaidBean;
            } else {
                paidBean = bePaidBean;
                type = 1;
            }
        }

        if (type == -1) {
            // An expired order is cancelled instead of opened. showCancelOrderData then opens
            // TopUpAc only when SucessType is 0.
            mBePaidPresenter.cancelOrder("" + paidBean.getRecordId(), "" + paidBean.getRecordType(), paidBean.getRecordStatus());
        } else {
            // Type 0 opens TopUpAc. Type 1 opens TobePaidAc with the pending order in the "bean"
            // extra.
            Intent intent = new Intent();
            if (type == 0) {
                intent.setClass(this, TopUpAc.class);//充值
            } else {
                intent.putExtra("bean", paidBean);
                intent.setClass(this, TobePaidAc.class);//去支付
            }
            // The intent is always built, but it is only started when navigation is allowed.
            if (SucessType == 0) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void showCancelOrderData() {
        if (SucessType == 0) {
            Intent intent = new Intent(WalletAc.this, TopUpAc.class);
            startActivity(intent);
        }
    }

    @Override
    public void showWalletBalanceData(AccountBalanceBean balanceBean) {
        // Replaces the stored bean before initData reads it.
        this.balanceBean = balanceBean;
        initData();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        mBePaidPresenter.queryPartnerAccount();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEventThread(BaseEvent event) {
        // Other BaseEvent subtypes are ignored.
        if (event instanceof WalletEvent) {
            SucessType = ((WalletEvent) event).getType();
            // SucessType is set first, so the showBePaidData callback from this query follows the
            // event's type. The balance is queried again as well.
            new BePaidPresenter(this, this).BePaidList();
            new BePaidPresenter(this, this).queryPartnerAccount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, which ends the registration made in init.
        EventBus.getDefault().unregister(this);
    }

}
