/*
 * Shows the user's pending, unpaid recharge with a countdown and lets them cancel it or pay it
 * again. setData asks BePaidPresenter for the pending record, and its showBePaidData callback
 * stores the record and starts the countdown. A Handler ticks the countdown once a second until it
 * reaches zero and then cancels the order automatically. A manual cancel goes through the same
 * presenter, and showCancelOrderData then returns to the recharge screen. onDestroy removes the
 * pending tick.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.bean.WalletBean;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.util.AbActivityManagerUtils;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.PayUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.prinono.xhjh.view.my.presenter.BePaidPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * @DESC: 待支付
 */
public class TobePaidAc extends BaseTitleActivity implements IBePaidView {

    private BePaidPresenter mBePaidPresenter = new BePaidPresenter(this, this);
    /**
     * Remaining seconds in the countdown. It is set in initdata and decreased by one on each tick.
     */
    private long time;


    @BindView(R.id.tobepaid_tv_money)
    TextView tvMoney;

    TextView tvtime2;
    TextView tvtime3;

    private RecordListBean.ListBean paidBean;
    /**
     * Set only when the countdown expires, so showCancelOrderData shows the "交易取消" toast only for
     * automatic cancels and not for the cancel button.
     */
    private boolean isAutoCancel;

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每隔1s循环执行run方法
            time = time - 1;
            String strTime = formatLongToTimeStr(time);

            // The formatter separates its parts with the full-width "：", so it splits on that same
            // character. Index 1 holds the minutes and index 2 the seconds, and the hours are
            // never shown.
            String[] strTimes = strTime.split("：");
            for (int i = 0; i < strTimes.length; i++) {
                if (i == 1) {
                    tvtime2.setText(strTimes[1]);
                }

                if (i == 2) {
                    tvtime3.setText(strTimes[2]);
                }
            }

            // Re-posting itself keeps the tick going. At zero or below it stops, shows 00:00 and
            // cancels the order once.
            if (time > 0) {
                handler.postDelayed(this, 1000);
            } else {
                tvtime2.setText("00");
                tvtime3.setText("00");
                mBePaidPresenter.cancelOrder(paidBean.getRecordId() + "", paidBean.getRecordType() + "", "4");
                isAutoCancel = true;
            }
        }
    };


    @Override
    protected void initTitle() {
        setTitleDefault("等待支付");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tobepaid;
    }

    @Override
    protected void init() {
        AbActivityManagerUtils.getInstance().addActivity(this);

        tvtime2 = (TextView) findViewById(R.id.tobepaid_tv_countdown_m);
        tvtime3 = (TextView) findViewById(R.id.tobepaid_tv_countdown_s);
    }

    @Override
    protected void setData() {
        requestData();
    }

    private void initdata() {
        // Needs paidBean to be set, so it runs only from showBePaidData.
        tvMoney.setText("￥" + paidBean.getApplyMoney() + "元");
        long t0 = DateUtil.dateToStamp(paidBean.getCrtTime(), "yyyy-MM-dd HH:mm:ss");
        long sub = System.currentTimeMillis() - t0;
        long subM = sub / 1000L;
        // 剩余秒数 = 超时分钟数 * 60 - 已过秒数 + 15
        time = (Long.parseLong(paidBean.getTimeOut()) * 60L - subM) + 15L;
        // The first tick comes one second later, so the starting value is never shown before it is
        // decreased by one.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    @OnClick({R.id.tobepaid_tv_cancel, R.id.tobepaid_tv_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tobepaid_tv_cancel:
                if (paidBean != null) {
                    // Each button acts only when ClickUtils.isFastClick() returns true, and a
                    // missing record makes both buttons do nothing.
                    if (ClickUtils.isFastClick()) {
                        mBePaidPresenter.cancelOrder(paidBean.getRecordId() + "", paidBean.getRecordType() + "", "4");
                    }
                }
                break;
            case R.id.tobepaid_tv_continue:
                if (paidBean != null) {
                    if (ClickUtils.isFastClick()) {
                        payV2(paidBean.getSign(), paidBean.getChildType() + "");
                    }
                }
                break;
        }
    }

    /**
     * Splits the seconds (not milliseconds, whatever the parameter name says) into hours, minutes
     * and seconds, padding minutes and seconds to two digits. Example: 3725 gives 62 minutes and 5
     * seconds, then 1 hour and 2 minutes, which makes "1：02：05".
     */
    public String formatLongToTimeStr(Long msecond) {
        int hour = 0;
        int minute = 0;
        // Only the int part is used, and a negative count skips both divisions and prints as is.
        int second = msecond.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String sm = "" + minute;
        if (sm.length() == 1) {
            sm = "0" + minute;
        } else {
            sm = "" + minute;
        }

        String ss = "" + second;
        if (ss.length() == 1) {
            ss = "0" + second;
        } else {
            ss = "" + second;
        }

        String strtime = hour + "：" + sm + "：" + ss;
        return strtime;
    }

    @Override
    public void showBePaidData(RecordListBean.ListBean bePaidBean) {
        paidBean = bePaidBean;
        initdata();
    }

    @Override
    public void showCancelOrderData() {
        int type = getIntent().getIntExtra("type", 0);
        // Same rule as the pay result screen: the wallet refresh event goes out only when no
        // "type" extra was passed, or 0 was passed.
        if (type == 0) {
            EventBus.getDefault().post(new WalletEvent(1));
        }

        if (isAutoCancel) {
            showToast("交易取消");
        }
        // Whether the cancel was automatic or manual, it leads back to the recharge screen and
        // closes this one.
        Intent intent = new Intent(TobePaidAc.this, TopUpAc.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWalletBalanceData(AccountBalanceBean balanceBean) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        mBePaidPresenter.BePaidList();
    }

    @Override
    protected void onDestroy() {
        // Removing the tick here stops the countdown from firing on a destroyed screen and from
        // cancelling the order after the user has left.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    private void payV2(String data, String childType) {
        // The sub-type is matched as a substring, and the "20" test runs before the "21" test. The
        // signed data is parsed into that channel's bean, and only an "APP" type starts in-app
        // payment.
        if (childType.contains("20")) {
            //支付宝充值
            WalletBean.SginBean sginBean = (WalletBean.SginBean) GsonUtils.getInstance().fromJson(data, WalletBean.SginBean.class);
            if (sginBean.getType().equals("APP")) {
                //APP支付宝支付
                PayUtils payUtils = new PayUtils(TobePaidAc.this, 901);
                payUtils.Pay(sginBean.getSDK(), paidBean.getRecordNo() + "");
            } else {
                ToastUtil.showShort("请在网页上支付或取消交易重新充值");
            }
        } else if (childType.contains("21")) {
            //微信充值
            PrePayWeChatBean.SginBean sginBean = (PrePayWeChatBean.SginBean) GsonUtils.getInstance().fromJson(data, PrePayWeChatBean.SginBean.class);
            if (sginBean.getType().equals("APP")) {
                //APP微信支付
                PayUtils payUtils = new PayUtils(TobePaidAc.this, 0);
                payUtils.WeChatPay(sginBean.getSDK(), TobePaidAc.this);
            } else {
                ToastUtil.showShort("请在网页上支付或取消交易重新充值");
            }


        }
    }

}
