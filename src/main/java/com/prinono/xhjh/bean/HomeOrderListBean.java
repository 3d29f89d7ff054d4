/*
 * The outer type holds no data. Each row lives in the nested ListBean, whose fields have getters
 * only and are set just by deserialization.
 */
package com.prinono.xhjh.bean;

/**
 * Row type of HomeOrderListAdapter.
 */
public class HomeOrderListBean {

    /**
     * One work order row. workorderStatus codes: 0 created, 1 or 32 split, 28 accepted,
     * 34 booking, 33 booked, 9 closed, -1 voided.
     */
    public static class ListBean {

        private String workorderId;//工单号
        private String shopName;//店铺名称
        private String linkmanName;//联系人
        private String linkmanMobile;//联系电话
        private String address;//地址
        private String sourceType;//工单来源
        private String planDate;//预约日期
        private String closedTime;//关闭时间 yyyy-MM-dd HH:mm:ss
        /**
         * This is a primitive int, so a row whose status is absent reads as 0, the same code as a
         * created order.
         */
        private int workorderStatus;//工单状态
        /**
         * A count held as a double, so a quantity of 2 arrives as 2.0 and shows that way unless it
         * is formatted.
         */
        private double cntLock;//数量
        /**
         * A primitive double, so a missing cost reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double costPartner;//费用
        /**
         * A primitive boolean, so a row without this flag reads as not urged.
         */
        private boolean urge;//是否催单

        public String getWorkorderId() {
            return workorderId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public String getLinkmanMobile() {
            return linkmanMobile;
        }

        public String getAddress() {
            return address;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getPlanDate() {
            return planDate;
        }

        public String getClosedTime() {
            return closedTime;
        }

        public int getWorkorderStatus() {
            return workorderStatus;
        }

        public double getCntLock() {
            return cntLock;
        }

        public double getCostPartner() {
            return costPartner;
        }

        public boolean isUrge() {
            return urge;
        }
    }
}
