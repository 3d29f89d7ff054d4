package com.prinono.xhjh.bean;

/**
 * The logged-in partner as the current-user call returns it; LoginInfoUtils keeps these in the
 * session.
 */
public class PartnerInfoBean1 {

    private String partnerId;//合作伙伴id
    private String mobile;//手机号
    private String type;//用户类型
    private String baseCost;//底价

    public String getPartnerId() {
        return partnerId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getBaseCost() {
        return baseCost;
    }
}
