package com.prinono.xhjh.util;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.prinono.xhjh.event.AddWorkEvent;
import com.prinono.xhjh.event.RepairEvent;
import com.prinono.xhjh.event.WalletEvent;
import com.prinono.xhjh.view.my.ui.wallet.PayResultAc;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Alipay and WeChat payment. Alipay runs off the main thread and its result is handled on the
 * main thread by the type the caller gave:
 * 900 an order's missing balance (paid: AddWorkEvent(1) submits the order again),
 * 904 a repair order's missing balance (paid: RepairEvent(0) submits it again),
 * any other a top-up: the payment screens close and PayResultAc shows the result of record rId.
 * A WeChat result arrives at WXPayEntryActivity.
 */
public class PayUtils {
    static final String PAID = "9000";
    static final String CANCELLED = "6001";

    protected final Activity activity;
    private final int type;

    public PayUtils(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** Pays the signed Alipay order string; rId is the payment record it belongs to. */
    public void Pay(final String orderInfo, final String rId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String resultStatus = result == null ? null : result.get("resultStatus");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(resultStatus, rId);
                    }
                });
            }
        }).start();
    }

    protected void onPayResult(String resultStatus, String rId) {
        if (type == 900 || type == 904) {
            if (PAID.equals(resultStatus)) {
                ToastUtil.showShort("支付成功");
                EventBus.getDefault().post(type == 900 ? new AddWorkEvent(1) : new RepairEvent(0));
            } else {
                showUnpaid(resultStatus);
            }
            return;
        }
        if (PAID.equals(resultStatus)) {
            EventBus.getDefault().post(new WalletEvent(1));
        }
        AbActivityManagerUtils.getInstance().clearAllActivity();
        Intent intent = new Intent(activity, PayResultAc.class);
        intent.putExtra("resultStatus", resultStatus);
        intent.putExtra("order_id", rId);
        activity.startActivity(intent);
    }

    static void showUnpaid(String resultStatus) {
        ToastUtil.showShort(CANCELLED.equals(resultStatus) ? "支付宝支付取消" : "支付宝支付失败");
    }

    /**
     * Starts the WeChat payment described by sdk, the JSON of the app pay parameters (appid,
     * partnerid, prepayid, package, noncestr, timestamp, sign).
     */
    public void WeChatPay(String sdk, Activity activity) {
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(sdk);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException e) {
            ToastUtil.showShort("微信支付失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort("请先安装微信客户端");
            return;
        }
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
