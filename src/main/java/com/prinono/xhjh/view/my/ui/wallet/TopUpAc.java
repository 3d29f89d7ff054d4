/*
 * Runs the recharge screen. The user picks one of five preset amounts in a three-column grid, or
 * types an amount, and picks Alipay (childType "20") or WeChat ("21"). The pay button sends
 * payMoney and childType to WalletPresenter.createOrder. The presenter answers through
 * showAliPayData, showWxPayData or showToast. Each pay path parses the JSON held in the bean's
 * sign field and starts PayUtils only when its type is "APP". Whether the text field is focusable
 * decides the amount's source: typed text is validated and used, otherwise payMoney keeps the last
 * grid choice.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.WebViewAc;
import com.prinono.xhjh.adapter.TopUpMoneyAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.TopUpMoneyBean;
import com.prinono.xhjh.bean.WalletBean;
import com.prinono.xhjh.event.TopUpEvent;
import com.prinono.xhjh.util.AbActivityManagerUtils;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.PayUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IWalletView;
import com.prinono.xhjh.view.my.presenter.WalletPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页面
 */

public class TopUpAc extends BaseTitleActivity implements IWalletView {

    @BindView(R.id.topup_gr)
    RecyclerView mRecyclerView;
    @BindView(R.id.topup_iv_zhifubao)
    ImageView ivZfb;
    @BindView(R.id.topup_iv_wx)
    ImageView ivWx;
    @BindView(R.id.topup_ed)
    EditText ed;
    @BindView(R.id.topup_btn)
    Button btn;
    @BindView(R.id.topup_tv_topuprecord)
    TextView tvTopUpRecord;

    View vManualInput;
    /**
     * Built at field initialisation with this activity as both context and IWalletView, so
     * presenter results come back into the show* methods below.
     */
    private WalletPresenter mWalletPresenter = new WalletPresenter(this, this);
    /**
     * Amount passed to createOrder. It starts at the first preset in init, grid taps overwrite it,
     * and the pay button overwrites it with the typed value while the text field is focusable.
     */
    private float payMoney;
    private double givingMoney = 0;
    // 充值的 type： 20 支付宝 21 微信
    private String childType = "20";
    private String orderInfo = "alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22body%22%3A%22%E5%BC%A0%E4%B8%89%E4%BD%A0%E7%BB%99%E6%88%91%E8%BF%87%E6%9D%A5%EF%BC%8C%E8%BF%98%E6%9C%89%E4%BD%A0++%E6%9D%8E%E5%9B%9B%22%2C%22out_trade_no%22%3A%22LP1522307507014%22%2C%22passback_params%22%3A%22%25E5%25BC%25A0%25E4%25B8%2589%25E4%25BD%25A0%25E7%25BB%2599%25E6%2588%2591%25E8%25BF%2587%25E6%259D%25A5%25EF%25BC%258C%25E8%25BF%2598%25E6%259C%2589%25E4%25BD%25A0%2B%2B%25E6%259D%258E%25E5%259B%259B%22%2C%22product_code%22%3A%22DEMO_PRODUCT%22%2C%22subject%22%3A%22%E8%B4%A2%E5%8A%A1%E7%9A%84%E8%BE%A3%E6%9D%A1%E4%BB%80%E4%B9%88%E6%97%B6%E5%80%99%E7%BB%99%E6%88%91%E4%BB%AC%22%2C%22timeout_express%22%3A%223m%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fpay.example%2Fapi%2Falipay%2Fnotify&sign=j8LvT%2BOWSnOqvp7WLkq2dQ8favP3LxKOexSm46CM7iI2jDadDWjNO%2BIT%2BEoUzOIPNWSXUm1glhr4crxKd%2BsM69E4A4FY8y%2B2v6%2B9NU5K1gAcLSDcD6s8Nrw7JxyyVEUEL%2F7cWFofdVB1YgSFaI0m%2ByqWoOzvnY9%2BySgydNtelQK6ZZ0NJ7pIM8oP66VyDvO1SNz11zFpXH%2Fh6A42MlSvi2NLRi%2BuwB%2BFow2BVdEuqiGXl3lAzTDtUxx5ye6tRNc6rjQGGc3iqUgJ16AzHhH%2BDhjVm0WD0US3ZOiBGrtjgRzOZCVmOkkaUSW0bbWg%2BQGiu3OidkkzcusHTFer5vhEfQ%3D%3D&sign_type=RSA2&timestamp=2018-03-29+15%3A11%3A47&version=1.0";
    // 当前充值单号
    private String r_Id = "";

    TopUpMoneyAdapter topUpMoneyAdapter = null;

    private List<TopUpMoneyBean> topUpMoneyBeanList = new ArrayList<>();

    @Override
    protected void initTitle() {
        setTitleDefault("充值");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_topup;
    }

    @Override
    protected void init() {

        // Resets the session flag "paySingleFlag" to false each time the screen is built.
        LasDApplication.mApp.getSession().putBoolean("paySingleFlag",false);
        AbActivityManagerUtils.getInstance().addActivity(this);

        vManualInput = findViewById(R.id.topup_ll_manual_input);

        //* 假数据
        topUpMoneyBeanList.add(new TopUpMoneyBean("20000", "0", true));
        topUpMoneyBeanList.add(new TopUpMoneyBean("10000", "0", false));
        topUpMoneyBeanList.add(new TopUpMoneyBean("5000", "0", false));
        topUpMoneyBeanList.add(new TopUpMoneyBean("3000", "0", false));
        topUpMoneyBeanList.add(new TopUpMoneyBean("1000", "0", false));


        // Three columns, so the five presets lay out as a row of three and a row of two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The adapter is null on the first init, so it is created and attached here. The else
        // branch only refreshes an adapter that already exists.
        if (topUpMoneyAdapter == null) {
            topUpMoneyAdapter = new TopUpMoneyAdapter(this, topUpMoneyBeanList);
            mRecyclerView.setAdapter(topUpMoneyAdapter);
        } else {
            topUpMoneyAdapter.notifyDataSetChanged();
        }

        // Preloads payMoney from the first preset ("20000", the only entry built with true), so
        // pressing pay before touching the grid or the field charges 20000.
        payMoney = Float.parseFloat(topUpMoneyBeanList.get(0).getRecharge_amount());


        topUpMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Making the field non-focusable switches the pay button back to grid mode:
                // onClick skips the typed text and uses the payMoney set just below.
                ed.setFocusable(false);
                ed.setFocusableInTouchMode(false);
                hideKeyDown();
                // Moves the adapter's selection to the tapped preset. The amount is then read from
                // the same list position.
                topUpMoneyAdapter.setPos(position);
                payMoney = Float.parseFloat(topUpMoneyBeanList.get(position).getRecharge_amount());
            }
        });

    }

    @Override
    protected void setData() {
        // Html.fromHtml with <u> renders the link text underlined.
        tvTopUpRecord.setText(Html.fromHtml("<u>查看充值记录</u>"));

    }

    @OnClick({R.id.topup_ll_zhifubao, R.id.topup_ll_wx, R.id.topup_btn,
            R.id.topup_tv_agreement, R.id.topup_tv_topuprecord, R.id.topup_ed})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.topup_ll_zhifubao:

                ivZfb.setImageResource(R.drawable.payment_select);
                ivWx.setImageResource(R.drawable.payment_unselected);
                // Only childType changes with the payment choice. It is sent to createOrder, which
                // decides which show* callback follows.
                childType = "20";

                break;
            case R.id.topup_ll_wx:

                ivWx.setImageResource(R.drawable.payment_select);
                ivZfb.setImageResource(R.drawable.payment_unselected);
                childType = "21";


                break;

            case R.id.topup_ed:
                // Tapping the field clears the grid through the adapter and makes the field
                // focusable, which puts the pay button into typed-amount mode until a preset is
                // tapped again.
                topUpMoneyAdapter.setResetData();

                ed.setFocusable(true);
                ed.setFocusableInTouchMode(true);
                ed.requestFocus();
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the soft keyboard for the field right away after focus is
                // requested.
                imm.showSoftInput(ed, InputMethodManager.SHOW_FORCED);

                break;
            case R.id.topup_btn:

                String edStr = ed.getText().toString().trim();
                // Validation runs only in typed-amount mode. For example, "abc" fails parsing, "0"
                // is rejected by the <= 0 check, "0.005" passes that but is under 0.01f, and
                // "60000" is over the 50000 limit. Each failure shows a toast and breaks without
                // creating an order.
                if (ed.isFocusable()) {
                    if (TextUtils.isEmpty(edStr)) {
                        ToastUtil.showShort("请输入金额");
                        break;
                    }
                    try {
                        payMoney = Float.parseFloat(edStr);
                    } catch (NumberFormatException e) {
                        ToastUtil.showShort("请输入金额");
                        break;
                    }
                    if (payMoney <= 0) {
                        ToastUtil.showShort("输入金额不能小于0");
                        break;
                    }
                    if (payMoney < 0.01f) {
                        ToastUtil.showShort("充值金额不能小于0.01元");
                        break;
                    }

                    if (payMoney > 50000f) {
                        ToastUtil.showShort("单笔充值金额不能超过5万");
                        break;
                    }

                }
                // The order is created only when ClickUtils.isFastClick() returns true. Its timing
                // rule lives in ClickUtils.
                if (ClickUtils.isFastClick()) {
                    mWalletPresenter.createOrder(payMoney, childType);
                }

                break;
            case R.id.topup_tv_agreement:
                // The agreement page is a bundled asset shown in WebViewAc with a fixed title.
                Intent agreementIntent = new Intent(this, WebViewAc.class);
                agreementIntent.putExtra("title", "充值协议");
                agreementIntent.putExtra("url", "file:///android_asset/accept.html");
                startActivity(agreementIntent);

                break;
            case R.id.topup_tv_topuprecord:
                // Same extras as the recharge-record link on the wallet screen: childType "1" and
                // b true.
                Intent recordintent = new Intent(this, BillRecordsAc.class);
                recordintent.putExtra("childType", "1");
                recordintent.putExtra("b", true);
                recordintent.putExtra("title", "充值记录");
                startActivity(recordintent);

                break;
        }

    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo 支付宝下单参数
     */
    private void payV2(String orderInfo) {
        // PayUtils receives this activity and 902. Pay is given the SDK order string together with
        // the current record number r_Id.
        PayUtils payUtils = new PayUtils(this, 902);

        payUtils.Pay(orderInfo, r_Id);
    }

    private void wxPay(PrePayWeChatBean data) {
        // The sign field holds a JSON string. Only the "APP" type carries an SDK payload this
        // screen can hand to WeChatPay; any other type ends in a toast asking the user to pay on
        // the web or cancel.
        PrePayWeChatBean.SginBean sginBean = GsonUtils.getInstance().fromJson(data.getSign(), PrePayWeChatBean.SginBean.class);

        if (sginBean.getType().equals("APP")) {
            PayUtils payUtils = new PayUtils(this, 0);
            payUtils.WeChatPay(sginBean.getSDK(), this);
        } else {
            ToastUtil.showShort("请在网页上支付或取消交易重新充值");
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showToast(String msg) {
        // A message containing "未完成的" sends the user to TobePaidAc and closes this screen. The
        // toast is shown in both cases.
        if (msg.contains("未完成的")) {
            startActivity(new Intent(this, TobePaidAc.class));
            finish();
        }
        ToastUtil.showShort(msg);
    }

    @Override
    public void showAliPayData(WalletBean bean) {

        // r_Id must be set before payV2 runs, because payV2 reads it when starting Alipay.
        r_Id = bean.getRecordNo() + "";
        WalletBean.SginBean sginBean = GsonUtils.getInstance().fromJson(bean.getSign(), WalletBean.SginBean.class);

        if (sginBean.getType().equals("APP")) {
            payV2(sginBean.getSDK());//支付宝支付
            // The record number is saved in the session only on the "APP" path, after the Alipay
            // call has been made.
            LasDApplication.mApp.getSession().set("recordNo", bean.getRecordNo());
        } else {
            ToastUtil.showShort("请在网页上支付或取消交易重新充值");
        }

    }

    @Override
    public void showWxPayData(PrePayWeChatBean bean) {
        wxPay(bean);//微信支付
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadEvent(TopUpEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
