/*
 * Carries the numbers for a home screen with two charts: one StatisBean of eight integer counters
 * for the line chart, and a list of ColumnsBean entries, each with two counts and a date string,
 * for the bar chart. Every class here only stores and returns values; nothing is computed, checked
 * or copied.
 */
package com.prinono.xhjh.bean;

import java.util.List;

public class HomeChartBean {

    //折线
    private StatisBean statis;

    public StatisBean getStatis() {
        return statis;
    }

    public void setStatis(StatisBean statis) {
        this.statis = statis;
    }

    //柱状
    private List<ColumnsBean> columns;

    /**
     * Returns the stored list itself, or null while setColumns has not been called, so callers
     * should check before iterating.
     */
    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * Eight independent counters; any one never set reads as 0 because int fields start at zero,
     * so a missing value and a real zero look the same.
     */
    public static class StatisBean {

        private int ctTmDone;
        private int ctTmNew;
        private int ctNoneDone;
        private int ctNoneReservation;
        private int ctOrder;
        private int ctConduct;
        private int ctTmError;
        private int ctNoneService;

        public int getCtTmDone() {
            return ctTmDone;
        }

        public void setCtTmDone(int ctTmDone) {
            this.ctTmDone = ctTmDone;
        }

        public int getCtTmNew() {
            return ctTmNew;
        }

        public void setCtTmNew(int ctTmNew) {
            this.ctTmNew = ctTmNew;
        }

        public int getCtNoneDone() {
            return ctNoneDone;
        }

        public void setCtNoneDone(int ctNoneDone) {
            this.ctNoneDone = ctNoneDone;
        }

        public int getCtNoneReservation() {
            return ctNoneReservation;
        }

        public void setCtNoneReservation(int ctNoneReservation) {
            this.ctNoneReservation = ctNoneReservation;
        }

        public int getCtOrder() {
            return ctOrder;
        }

        public void setCtOrder(int ctOrder) {
            this.ctOrder = ctOrder;
        }

        public int getCtConduct() {
            return ctConduct;
        }

        public void setCtConduct(int ctConduct) {
            this.ctConduct = ctConduct;
        }

        public int getCtTmError() {
            return ctTmError;
        }

        public void setCtTmError(int ctTmError) {
            this.ctTmError = ctTmError;
        }

        public int getCtNoneService() {
            return ctNoneService;
        }

        public void setCtNoneService(int ctNoneService) {
            this.ctNoneService = ctNoneService;
        }
    }

    /**
     * One bar-chart entry: two counts tied to the text in statisDate.
     */
    public static class ColumnsBean {

        private int ctInstall;
        private int ctLink;
        /**
         * Kept as text exactly as given; no date parsing or format check happens here, so ordering
         * and formatting are left to the caller.
         */
        private String statisDate;

        public int getCtInstall() {
            return ctInstall;
        }

        public void setCtInstall(int ctInstall) {
            this.ctInstall = ctInstall;
        }

        public int getCtLink() {
            return ctLink;
        }

        public void setCtLink(int ctLink) {
            this.ctLink = ctLink;
        }

        public String getStatisDate() {
            return statisDate;
        }

        public void setStatisDate(String statisDate) {
            this.statisDate = statisDate;
        }
    }
}
