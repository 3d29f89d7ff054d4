/*
 * Shows the outcome of a wallet recharge after payment returns, using the status code and order id
 * from the launching Intent. setData always asks PayResultPresenter for the recharge figures, and
 * the presenter calls showData back with them. In parallel, the status code chooses one of three
 * screen states. A failure also cancels the order through BePaidPresenter, whose
 * showCancelOrderData callback may post a wallet refresh event. The record button opens the
 * recharge history and closes this screen.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.bean.TopUpResultBean;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.util.AbActivityManagerUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.prinono.xhjh.view.my.infaceview.IPayResultView;
import com.prinono.xhjh.view.my.presenter.BePaidPresenter;
import com.prinono.xhjh.view.my.presenter.PayResultPresenter;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * @DESC: 支付结果
 */
public class PayResultAc extends BaseTitleActivity implements IPayResultView, IBePaidView {

    @BindView(R.id.payresult_iv)
    ImageView iv;
    @BindView(R.id.payresult_tv)
    TextView tv;

    @BindView(R.id.gifview)
    GifImageView gifImageView;

    /**
     * Holds the recharge, gift and total figures. It is shown only for the success code, and the
     * three TextViews below are looked up by hand in init.
     */
    @BindView(R.id.payresult_ll_successful)
    View vSuccess;

    //充值金额
    TextView tvTopUp;
    //赠送金额
    TextView tvGiving;
    //到账总金额
    TextView tvTotalAmount;

    /**
     * Both presenters take this activity as their view. Their results come back through the
     * IPayResultView and IBePaidView callbacks below.
     */
    private PayResultPresenter mPayResultPresenter = new PayResultPresenter(this, this);
    private BePaidPresenter mBePaidPresenter = new BePaidPresenter(this, this);

    private String resultStatus;
    private String r_Id;
    private TopUpResultBean topUpResultBean;


    @Override
    protected void initTitle() {
        setTitleDefault("充值结果");
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void init() {
        // Registers the screen with the shared activity manager so that other code can close it as
        // part of the stack.
        AbActivityManagerUtils.getInstance().addActivity(this);

        // Both extras may be null. A null status skips every state change in setData, and a null
        // id is still passed to the presenters.
        resultStatus = getIntent().getStringExtra("resultStatus");
        r_Id = getIntent().getStringExtra("order_id");

        tvTopUp = findViewById(R.id.payresult_tv_topup);
        tvGiving = findViewById(R.id.payresult_tv_giving);
        tvTotalAmount = findViewById(R.id.payresult_tv_totalamount);

    }

    @Override
    protected void setData() {
        // The amounts are requested before the status is checked, so they load whatever the status
        // is, even when the payment failed.
        mPayResultPresenter.findTopUpResult(r_Id);


        if (!TextUtils.isEmpty(resultStatus)) {
            // 9000 成功，8000/6004 处理中，其余视为失败并取消订单
            if (resultStatus.equals("9000")) {
                tv.setText("充值成功");
                gifImageView.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.payment_suc);
                tv.setTextColor(getResources().getColor(R.color.green));
                vSuccess.setVisibility(View.VISIBLE);
            } else if (resultStatus.equals("8000") || resultStatus.equals("6004")) {
                vSuccess.setVisibility(View.GONE);
                gifImageView.setVisibility(View.VISIBLE);
                tv.setText("系统正在转帐中...");
                tv.setTextColor(getResources().getColor(R.color.black_28));
                iv.setImageResource(R.drawable.payment_wating);
            } else {
                gifImageView.setVisibility(View.GONE);
                vSuccess.setVisibility(View.GONE);
                tv.setText("支付宝扣款失败，请重新充值");
                tv.setTextColor(getResources().getColor(R.color.lasding_txt_black_6));
                // The cancel goes out with the order id and the fixed arguments "1" and "4". When
                // it succeeds, showCancelOrderData runs.
                mBePaidPresenter.cancelOrder(r_Id, "1", "4");
                iv.setImageResource(R.drawable.payment_error);
            }
        }
    }

    @Override
    @OnClick({R.id.payresult_lookrecord})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the history screen filtered by sub-type "1" with the flag "b" set. Finishing
            // here means the back button does not return to this result.
            case R.id.payresult_lookrecord:
                Intent intent = new Intent(PayResultAc.this, BillRecordsAc.class);
                intent.putExtra("childType", "1");
                intent.putExtra("b", true);
                intent.putExtra("title", "充值记录");
                startActivity(intent);
                finish();
                break;
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showData(TopUpResultBean topUpResultBean) {
        // Each empty amount falls back to "0" before "元" is added, for example an empty gift shows
        // "0元".
        tvTopUp.setText((TextUtils.isEmpty(topUpResultBean.getApplyMoney()) ? "0" : topUpResultBean.getApplyMoney()) + "元");
        tvGiving.setText((TextUtils.isEmpty(topUpResultBean.getGiftMoney()) ? "0" : topUpResultBean.getGiftMoney()) + "元");
        tvTotalAmount.setText((TextUtils.isEmpty(topUpResultBean.getActualMoney()) ? "0" : topUpResultBean.getActualMoney()) + "元");
    }


    @Override
    public void showBePaidData(RecordListBean.ListBean bePaidBean) {

    }

    @Override
    public void showCancelOrderData() {
        // The event goes out only when the caller passed no "type" extra or passed 0. Any other
        // value skips the wallet refresh.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            EventBus.getDefault().post(new WalletEvent(1));
        }
    }

    @Override
    public void showWalletBalanceData(AccountBalanceBean balanceBean) {

    }
}
