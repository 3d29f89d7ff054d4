package com.prinono.xhjh.bean;

import java.io.Serializable;

/**
 * One coupon tab: its title, the excution status it lists ("1" unused, "2" used, "3" expired),
 * the count shown beside the title, and the in_type handed to every coupon of the tab.
 */
public class DiscountCouponBean implements Serializable {

    private String title;
    private String status;
    private String num;
    private String field;

    public DiscountCouponBean(String title, String status, String num, String field) {
        this.title = title;
        this.status = status;
        this.num = num;
        this.field = field;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getNum() {
        return num;
    }

    public String getField() {
        return field;
    }
}
