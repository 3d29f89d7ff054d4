package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.xhjh.util.StringUtil;

import java.util.List;

/**
 * One page of bills (day or month, basic or extra costs). Only the list reaches the screens.
 */
public class BillBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bill, passed on to the bill records and payment screens as a Parcelable. Codes and
     * amounts are kept as text.
     */
    public static class ListBean implements Parcelable {

        private String billId;//账单ID
        private String billDate;//账单日期 yyyy-MM-dd HH:mm:ss
        private String billType;//1 日账单，4 月账单
        private String billStatus;//1 待支付，2 支付成功，3 暂无
        private String totalMoney;//总额
        private String waitMoney;//待支付
        private String discountMoney;//优惠
        private String completeMoney;//已支付

        /**
         * Leaves every field null. The bill records screen makes one when it is opened without a
         * bill, and then shows 0 for each amount.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            billId = in.readString();
            billDate = in.readString();
            billType = in.readString();
            billStatus = in.readString();
            totalMoney = in.readString();
            waitMoney = in.readString();
            discountMoney = in.readString();
            completeMoney = in.readString();
        }

        public String getBillId() {
            return billId;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getBillType() {
            return billType;
        }

        public String getBillStatus() {
            return billStatus;
        }

        /**
         * The amount getters give "0" for a missing amount, since callers parse them as numbers.
         */
        public String getTotalMoney() {
            return StringUtil.isEmpty(totalMoney) ? "0" : totalMoney;
        }

        public String getWaitMoney() {
            return StringUtil.isEmpty(waitMoney) ? "0" : waitMoney;
        }

        public String getDiscountMoney() {
            return StringUtil.isEmpty(discountMoney) ? "0" : discountMoney;
        }

        public String getCompleteMoney() {
            return StringUtil.isEmpty(completeMoney) ? "0" : completeMoney;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Raw fields in the order the Parcel constructor reads them.
            dest.writeString(billId);
            dest.writeString(billDate);
            dest.writeString(billType);
            dest.writeString(billStatus);
            dest.writeString(totalMoney);
            dest.writeString(waitMoney);
            dest.writeString(discountMoney);
            dest.writeString(completeMoney);
        }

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
