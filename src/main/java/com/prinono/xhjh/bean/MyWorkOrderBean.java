/*
 * Holds a work order's status code, payment flag and title as strings, and implements Serializable
 * so the whole object can be written with Java serialization.
 */
package com.prinono.xhjh.bean;

import java.io.Serializable;

/**
 * 功能描述：工单Bean类
 */

public class MyWorkOrderBean implements Serializable {

    /**
     * workder_status : 1
     * payment_flag : Y
     * title : 未领取维修单
     */
    private String workder_status;
    private String payment_flag;
    private String title;
    /**
     * Leaves all three fields null until the setters fill them.
     */
    public MyWorkOrderBean() { }
    public MyWorkOrderBean(String workder_status, String payment_flag, String title) {
        this.workder_status = workder_status;
        this.payment_flag = payment_flag;
        this.title = title;
    }
    public String getWorkder_status() {
        return workder_status;
    }
    public void setWorkder_status(String workder_status) {
        this.workder_status = workder_status;
    }
    public String getPayment_flag() {
        return payment_flag;
    }
    public void setPayment_flag(String payment_flag) {
        this.payment_flag = payment_flag;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the three fields; a null field prints as the text null inside
        // the quotes.
        return "MyWorkOrderBean{" +
                "workder_status='" + workder_status + '\'' +
                ", payment_flag='" + payment_flag + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
