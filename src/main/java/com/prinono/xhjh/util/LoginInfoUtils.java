package com.prinono.xhjh.util;

import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.PartnerInfoBean1;

import java.util.HashMap;

public class LoginInfoUtils {
    private static LoginInfoUtils mInstance;

    /**
     * Lazily creates one shared instance, locking only on first access.
     */
    public static LoginInfoUtils getInstance() {
        if (mInstance == null) {
            synchronized (LoginInfoUtils.class) {
                if (mInstance == null) {
                    mInstance = new LoginInfoUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 用于登录信息存储
     */
    public static PartnerInfoBean1 saveLoginInfo1(PartnerInfoBean1 infoBean1) {
        // Stores partnerId, partnerPhone (the mobile number), partnerType and baseCost in the app session;
        // readers must use these keys. Returns its argument unchanged.
        HashMap<String, String> vals = new HashMap<>();
        vals.put("partnerId", infoBean1.getPartnerId());
        vals.put("partnerPhone", infoBean1.getMobile());
        vals.put("partnerType", infoBean1.getType());
        vals.put("baseCost", infoBean1.getBaseCost());
        LasDApplication.mApp.getSession().set(vals);
        return infoBean1;
    }
}
