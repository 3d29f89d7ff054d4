/*
 * Pairs a recharge amount and a given amount, both kept as unparsed strings, with a selection flag
 * for one top-up option. The empty constructor leaves the amounts null and the flag false, while
 * the other constructor sets all three.
 */
package com.prinono.xhjh.bean;

public class TopUpMoneyBean {

    private String recharge_amount;
    private String given_the_amount;

    /**
     * is_select changes only through the constructor or setIs_select, and setting it on one
     * instance does nothing to any other instance's flag.
     */
    private boolean is_select;

    public TopUpMoneyBean() {
    }

    public TopUpMoneyBean(String recharge_amount, String given_the_amount, boolean is_select) {
        this.recharge_amount = recharge_amount;
        this.given_the_amount = given_the_amount;
        this.is_select = is_select;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getGiven_the_amount() {
        return given_the_amount;
    }

    public void setGiven_the_amount(String given_the_amount) {
        this.given_the_amount = given_the_amount;
    }
}
