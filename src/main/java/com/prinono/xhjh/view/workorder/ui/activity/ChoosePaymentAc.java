/*
 * Lets the user pay either a bill or a single order through a wallet row or one of two other
 * payment rows, then reports the outcome. init reads the intent extras, and setData fills in the
 * amount only in bill mode. onClick stores the chosen payType and, on the pay button, sends
 * payBill or paySingle through ChoosePayPresenter. The presenter answers through the
 * IChoosePayView callbacks: showAliPayData and showWxPayData pass a signed payload to the payment
 * helpers, while showWalletData posts refresh events, sets RESULT_OK and closes the screen.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.BillBean;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.WalletBean;
import com.prinono.xhjh.event.OrderDeatilsEvent;
import com.prinono.xhjh.event.OrderListEvent;
import com.prinono.xhjh.event.UpdateBillListEvent;
import com.prinono.xhjh.event.UpdateInfoEvent;
import com.prinono.xhjh.util.AbActivityManagerUtils;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.PaySingleUtils;
import com.prinono.xhjh.util.PayUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.workorder.ui.infaceview.IChoosePayView;
import com.prinono.xhjh.view.workorder.ui.presenter.ChoosePayPresenter;

import org.greenrobot.eventbus.EventBus;

public class ChoosePaymentAc extends BaseTitleActivity implements IChoosePayView {

    @BindView(R.id.topup_iv_wx)
    ImageView ivWx;
    @BindView(R.id.topup_iv_zhifubao)
    ImageView ivZfb;
    @BindView(R.id.topup_iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.topuptype_ed)
    EditText ed;
    @BindView(R.id.topuptype_tv_total)
    TextView tvTotal;
    @BindView(R.id.topup_ll)
    View vll;

    /**
     * Set by showAliPayData from the returned record id before payV2 reads it, and empty until
     * then.
     */
    private String r_Id = "";//支付宝交易记录ID
    /**
     * Payment code sent to the presenter: "1" for the wallet row, "2" for the topup_ll_zhifubao
     * row and "3" for the topup_ll_wx row. It starts at "2", so tapping pay without choosing a row
     * sends that code.
     */
    private String payType = "2";
    BillBean.ListBean bean;
    private String payNo = "";
    ChoosePayPresenter mChoosePayPresenter = new ChoosePayPresenter(this, this);
    /**
     * 1 means bill mode, which calls payBill with bean's bill id and the amount field; any other
     * value calls paySingle with payNo.
     */
    private int billrecordFlag = 0;

    @Override
    protected void initTitle() {
        setTitleDefault("支付");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_topuptype;
    }

    @Override
    protected void init() {
        bean = getIntent().getParcelableExtra("bean");
        billrecordFlag = getIntent().getIntExtra("billrecordFlag", 0);
        AbActivityManagerUtils.getInstance().addActivity(this);
        // Resets the shared session flag paySingleFlag to false every time this screen
        // initialises.
        LasDApplication.mApp.getSession().putBoolean("paySingleFlag", false);
        payNo = getIntent().getStringExtra("pay_no");
    }

    @Override
    protected void setData() {
        // Both branches hide the row vll. Only bill mode fills the total and the amount field from
        // bean.getWaitMoney(), so bean is needed only when billrecordFlag is 1.
        if (billrecordFlag == 1) {
            vll.setVisibility(View.GONE);
            tvTotal.setText("总额:￥" + bean.getWaitMoney());
            ed.setText("" + bean.getWaitMoney());
        } else {
            vll.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.topup_ll_zhifubao, R.id.topup_ll_wx, R.id.topup_ll_wallet, R.id.topup_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topup_ll_zhifubao:
                payType = "2";
                // initBgRes clears all three icons first, so only the tapped row shows the
                // selected drawable.
                initBgRes();
                ivZfb.setImageResource(R.drawable.payment_select);
                break;
            case R.id.topup_ll_wx:
                payType = "3";
                initBgRes();
                ivWx.setImageResource(R.drawable.payment_select);
                break;
            case R.id.topup_ll_wallet:
                payType = "1";
                initBgRes();
                ivWallet.setImageResource(R.drawable.payment_select);
                break;
            case R.id.topup_btn:
                // The request is sent only when ClickUtils.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (ClickUtils.isFastClick()) {
                    if (billrecordFlag == 1) {
                        // Float.parseFloat normalises the typed amount, so "12" is sent as "12.0"
                        // and "12.50" as "12.5". Empty or non-numeric text makes it throw
                        // NumberFormatException.
                        mChoosePayPresenter.payBill(bean.getBillId(), payType, "" + Float.parseFloat(ed.getText().toString().trim()));
                    } else {
                        mChoosePayPresenter.paySingle(payNo, payType);
                    }
                }
                break;
        }
    }

    private void initBgRes() {
        ivWx.setImageResource(R.drawable.payment_unselected);
        ivZfb.setImageResource(R.drawable.payment_unselected);
        ivWallet.setImageResource(R.drawable.payment_unselected);
    }

    /**
     * Passes the SDK payload and the record id held in r_Id to PaySingleUtils; showAliPayData sets
     * r_Id just before calling this.
     */
    private void payV2(String data) {
        PaySingleUtils payUtils = new PaySingleUtils(this, 901);
        payUtils.Pay(data, r_Id);
    }

    private void wxPay(PrePayWeChatBean data) {
        // The sign field holds JSON. Only a type of "APP" carries an SDK payload this screen
        // launches; any other type just shows a toast.
        PrePayWeChatBean.SginBean sginBean = GsonUtils.getInstance().fromJson(data.getSign(), PrePayWeChatBean.SginBean.class);
        if (sginBean.getType().equals("APP")) {
            PayUtils payUtils = new PayUtils(this, 0);
            payUtils.WeChatPay(sginBean.getSDK(), this);
        } else {
            ToastUtil.showShort("请在网页上支付或取消交易重新充值");
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showAliPayData(WalletBean bean) {
        // Saved before the sign is parsed so that payV2 can pass it on.
        r_Id = "" + bean.getRecordId();
        WalletBean.SginBean sginBean = GsonUtils.getInstance().fromJson(bean.getSign(), WalletBean.SginBean.class);
        if (sginBean.getType().equals("APP")) {
            payV2(sginBean.getSDK());
            // recordNo goes into the session only when the app payment is actually launched.
            LasDApplication.mApp.getSession().set("recordNo", bean.getRecordNo());
        } else {
            ToastUtil.showShort("请在网页上支付或取消交易重新充值");
        }
    }

    @Override
    public void showWxPayData(PrePayWeChatBean bean) {
        wxPay(bean);
    }

    @Override
    public void requestData() {

    }

    /**
     * 支付钱包成功
     */
    @Override
    public void showWalletData() {
        // The events are posted before finish so their subscribers can refresh while this screen
        // closes, and RESULT_OK reports success to a caller that started it for a result.
        showToast("支付成功");
        EventBus.getDefault().post(new OrderDeatilsEvent());
        EventBus.getDefault().post(new OrderListEvent());
        EventBus.getDefault().post(new UpdateBillListEvent());
        EventBus.getDefault().post(new UpdateInfoEvent());
        setResult(RESULT_OK);
        finish();
    }
}
