package com.prinono.xhjh.bean;

import java.util.List;
import java.util.Map;

/**
 * One page of work orders and whether another page follows.
 */
public class WorkOrderListBean {

    private List<ListBean> list;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One work order row. receivableFlag: 0 paying, 1 unpaid, 3 paid, 4 closed.
     */
    public static class ListBean {

        private String id;//工单号
        private String type;//工单类型
        private String flowStatus;//流程状态，如 REQUESTED、END
        /**
         * Time each flow status was reached ("yyyy-MM-dd HH:mm:ss"), keyed by the status.
         */
        private Map<String, String> flowRecordings;
        private String sourceType;//工单来源 TMALL、NONE、LINK、JD
        private String payType;//支付方式
        private int receivableFlag;//支付状态
        private String receivableMoney;//应收金额
        private String couponMoney;//优惠金额
        private String productKind;//产品类型，含 "1" 为标准品
        private String subcategoryName;//产品子类
        private String brandName;//品牌
        private String linkmanName;//联系人
        private String linkmanMobile;//联系电话
        private String address;//地址
        private String planDate;//预约日期 yyyy-MM-dd HH:mm:ss
        private String timeSlotVal;//预约时段

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public Map<String, String> getFlowRecordings() {
            return flowRecordings;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getPayType() {
            return payType;
        }

        public int getReceivableFlag() {
            return receivableFlag;
        }

        public String getReceivableMoney() {
            return receivableMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getProductKind() {
            return productKind;
        }

        public String getSubcategoryName() {
            return subcategoryName;
        }

        public String getBrandName() {
            return brandName;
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

        public String getPlanDate() {
            return planDate;
        }

        public String getTimeSlotVal() {
            return timeSlotVal;
        }
    }
}
