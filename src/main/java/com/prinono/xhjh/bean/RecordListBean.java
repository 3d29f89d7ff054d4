/*
 * Carries one page of account records, and each ListBean can be passed between screens as a
 * Parcelable. Every ListBean field is a String, including the amounts, the codes and the timeout.
 * Parsing, arithmetic and formatting are therefore left to the caller. The Parcel form is twelve
 * writeString calls, read back by the Parcel constructor in the same order.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of account records (top-ups, refunds, payments).
 */
public class RecordListBean {

    /**
     * Stays null unless assigned, because there is no initializer.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One account record, passed on as a Parcelable. recordType and childType carry a decimal
     * point ("1.0"); callers cut them at the ".".
     */
    public static class ListBean implements Parcelable {

        private String recordId;//流水ID
        private String recordNo;//流水号
        /**
         * Comparing the raw text with "3" fails for "3.0"; cutting at the "." first yields "3",
         * which then matches the consumption code.
         */
        private String recordType;//1 充值，2 退款，3 消费，4 工单，5 账单支付
        private String childType;//20 支付宝，21 微信
        private String recordStatus;//流水状态
        private String crtTime;//创建时间 yyyy-MM-dd HH:mm:ss
        /**
         * Held as text, so computing a payment deadline needs both this value and crtTime parsed.
         */
        private String timeOut;//支付超时分钟数
        private String applyMoney;//申请金额
        private String actualMoney;//实际金额
        private String currentBalanceMoney;//当前余额
        private String giftMoney;//赠送金额
        private String sign;//支付签名 JSON 文本

        /**
         * Leaves all twelve fields null.
         */
        public ListBean() {
        }

        /**
         * Reads the twelve strings in the order writeToParcel writes them. Nulls come back as
         * null, so a record missing, for example, giftMoney still parcels without error.
         */
        protected ListBean(Parcel in) {
            recordId = in.readString();
            recordNo = in.readString();
            recordType = in.readString();
            childType = in.readString();
            recordStatus = in.readString();
            crtTime = in.readString();
            timeOut = in.readString();
            applyMoney = in.readString();
            actualMoney = in.readString();
            currentBalanceMoney = in.readString();
            giftMoney = in.readString();
            sign = in.readString();
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getChildType() {
            return childType;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public String getActualMoney() {
            return actualMoney;
        }

        public String getCurrentBalanceMoney() {
            return currentBalanceMoney;
        }

        public String getGiftMoney() {
            return giftMoney;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Returns 0 because there is no file descriptor among the fields.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads them.
            dest.writeString(recordId);
            dest.writeString(recordNo);
            dest.writeString(recordType);
            dest.writeString(childType);
            dest.writeString(recordStatus);
            dest.writeString(crtTime);
            dest.writeString(timeOut);
            dest.writeString(applyMoney);
            dest.writeString(actualMoney);
            dest.writeString(currentBalanceMoney);
            dest.writeString(giftMoney);
            dest.writeString(sign);
        }

        /**
         * Must keep the name CREATOR so Android can find it; createFromParcel hands the Parcel to
         * the protected constructor.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
