/*
 * Stores four int counts (accidentNum, doingNum, monthAddNum, monthIdentifyNum), each with a
 * getter and setter. Nothing is computed or checked, unset counts read as 0, and negative values
 * are accepted.
 */
package com.prinono.xhjh.bean;

public class StaticWorkOrderBean {
    private int accidentNum;
    private int doingNum;
    private int monthAddNum;
    private int monthIdentifyNum;

    public int getAccidentNum() {
        return accidentNum;
    }

    public void setAccidentNum(int accidentNum) {
        this.accidentNum = accidentNum;
    }

    public int getDoingNum() {
        return doingNum;
    }

    public void setDoingNum(int doingNum) {
        this.doingNum = doingNum;
    }

    public int getMonthAddNum() {
        return monthAddNum;
    }

    public void setMonthAddNum(int monthAddNum) {
        this.monthAddNum = monthAddNum;
    }

    public int getMonthIdentifyNum() {
        return monthIdentifyNum;
    }

    public void setMonthIdentifyNum(int monthIdentifyNum) {
        this.monthIdentifyNum = monthIdentifyNum;
    }
}
