package com.prinono.xhjh.util;

import android.app.Activity;

import com.prinono.xhjh.event.OrderDeatilsEvent;
import com.prinono.xhjh.event.OrderListEvent;
import com.prinono.xhjh.event.UpdateBillListEvent;
import com.prinono.xhjh.event.UpdateInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Alipay payment of one order or bill. When paid, the order, list, bill and info screens are told
 * to refresh and the paying screen closes with RESULT_OK, as after a wallet payment.
 */
public class PaySingleUtils extends PayUtils {

    public PaySingleUtils(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected void onPayResult(String resultStatus, String rId) {
        if (!PAID.equals(resultStatus)) {
            showUnpaid(resultStatus);
            return;
        }
        ToastUtil.showShort("支付成功");
        EventBus.getDefault().post(new OrderDeatilsEvent());
        EventBus.getDefault().post(new OrderListEvent());
        EventBus.getDefault().post(new UpdateBillListEvent());
        EventBus.getDefault().post(new UpdateInfoEvent());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
