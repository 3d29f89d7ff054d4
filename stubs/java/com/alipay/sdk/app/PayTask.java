// Stands in for the Alipay SDK (com.alipay.sdk): not served; payment is a billing service. It always answers
// "6001" (not paid); only test code may install an Answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    /** The payment service's answer to an order (key resultStatus). */
    public interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    /** Null in the app: nothing gets paid. */
    public static volatile Answer answer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Answer a = answer;
        return a != null ? a.pay(orderInfo) : Collections.singletonMap("resultStatus", "6001");
    }
}
