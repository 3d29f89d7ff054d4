/*
 * Holds four bill totals as doubles, the complete, discount, total and waiting amounts, each with
 * a plain getter and setter and no derived or checked values.
 */
package com.prinono.xhjh.bean;

public class BillMoneyBean {

    /**
     * Doubles default to 0.0 when never set and carry binary rounding, so exact money display
     * needs formatting by the caller.
     */
    private double completeStatis;
    private double discountStatis;
    private double totalStatis;
    private double waitStatis;

    public double getCompleteStatis() {
        return completeStatis;
    }

    public void setCompleteStatis(double completeStatis) {
        this.completeStatis = completeStatis;
    }

    public double getDiscountStatis() {
        return discountStatis;
    }

    public void setDiscountStatis(double discountStatis) {
        this.discountStatis = discountStatis;
    }

    public double getTotalStatis() {
        return totalStatis;
    }

    public void setTotalStatis(double totalStatis) {
        this.totalStatis = totalStatis;
    }

    public double getWaitStatis() {
        return waitStatis;
    }

    public void setWaitStatis(double waitStatis) {
        this.waitStatis = waitStatis;
    }
}
