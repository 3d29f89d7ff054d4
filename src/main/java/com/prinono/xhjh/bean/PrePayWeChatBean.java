/*
 * Holds one WeChat prepay payment record as 22 string fields and moves it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must walk the fields in the
 * same fixed order, since Parcel data carries no field names. The nested SginBean is a separate
 * Parcelable for the two values in the sample sign object; the outer class keeps sign as plain
 * text and does not build a SginBean from it.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrePayWeChatBean implements Parcelable {
    /**
     * applyMoney : 0.01
     * billType : 1
     * childType : 0
     * crtHost : null
     * partnerId : 3
     * payAccountType : null
     * proNum : 3
     * recordId : 637
     * recordName : 微信支付
     * recordStatus : 0
     * recordType : 2
     * sign : {"SDK":"YOUR_WECHAT_APP_ID","type":2}
     * sourceClient : 5
     * updHost : null
     */

    private String applyMoney;
    private String billType;
    private String childType;
    /**
     * The sample shows null for this and the other host fields, so they may be null;
     * Parcel.writeString and readString carry null through unchanged.
     */
    private String crtHost;
    private String crtName;
    private String crtTime;
    private String crtUser;
    private String partnerId;
    private String payAccountName;
    private String payAccountType;
    private String proNum;
    private String recordId;
    private String recordName;
    private String recordNo;
    private String recordStatus;
    private String recordType;
    /**
     * Raw text of the sign value; the sample shows a JSON object with SDK and type, but nothing in
     * this class parses it.
     */
    private String sign;
    private String sourceClient;
    private String updHost;
    private String updName;
    private String updTime;
    private String updUser;

    /**
     * The only constructor of the outer class, so outside the package and subclasses instances
     * come from CREATOR; it reads all 22 strings in the order writeToParcel writes them, and a new
     * field must be inserted at the same position in both.
     */
    protected PrePayWeChatBean(Parcel in) {
        applyMoney = in.readString();
        billType = in.readString();
        childType = in.readString();
        crtHost = in.readString();
        crtName = in.readString();
        crtTime = in.readString();
        crtUser = in.readString();
        partnerId = in.readString();
        payAccountName = in.readString();
        payAccountType = in.readString();
        proNum = in.readString();
        recordId = in.readString();
        recordName = in.readString();
        recordNo = in.readString();
        recordStatus = in.readString();
        recordType = in.readString();
        sign = in.readString();
        sourceClient = in.readString();
        updHost = in.readString();
        updName = in.readString();
        updTime = in.readString();
        updUser = in.readString();
    }

    /**
     * The amount stays a string, e.g. "0.01"; no numeric conversion or rounding happens here.
     */
    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public String getCrtHost() {
        return crtHost;
    }

    public void setCrtHost(String crtHost) {
        this.crtHost = crtHost;
    }

    public String getCrtName() {
        return crtName;
    }

    public void setCrtName(String crtName) {
        this.crtName = crtName;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPayAccountName() {
        return payAccountName;
    }

    public void setPayAccountName(String payAccountName) {
        this.payAccountName = payAccountName;
    }

    public String getPayAccountType() {
        return payAccountType;
    }

    public void setPayAccountType(String payAccountType) {
        this.payAccountType = payAccountType;
    }

    public String getProNum() {
        return proNum;
    }

    public void setProNum(String proNum) {
        this.proNum = proNum;
    }

    /**
     * recordId is text as well, e.g. "637" in the sample, so comparisons on it are string
     * comparisons.
     */
    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSourceClient() {
        return sourceClient;
    }

    public void setSourceClient(String sourceClient) {
        this.sourceClient = sourceClient;
    }

    public String getUpdHost() {
        return updHost;
    }

    public void setUpdHost(String updHost) {
        this.updHost = updHost;
    }

    public String getUpdName() {
        return updName;
    }

    public void setUpdName(String updName) {
        this.updName = updName;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applyMoney);
        dest.writeString(billType);
        dest.writeString(childType);
        dest.writeString(crtHost);
        dest.writeString(crtName);
        dest.writeString(crtTime);
        dest.writeString(crtUser);
        dest.writeString(partnerId);
        dest.writeString(payAccountName);
        dest.writeString(payAccountType);
        dest.writeString(proNum);
        dest.writeString(recordId);
        dest.writeString(recordName);
        dest.writeString(recordNo);
        dest.writeString(recordStatus);
        dest.writeString(recordType);
        dest.writeString(sign);
        dest.writeString(sourceClient);
        dest.writeString(updHost);
        dest.writeString(updName);
        dest.writeString(updTime);
        dest.writeString(updUser);
    }

    /**
     * Android finds this by the exact name CREATOR; newArray lets the framework allocate typed
     * arrays when rebuilding parcelled arrays.
     */
    public static final Creator<PrePayWeChatBean> CREATOR = new Creator<PrePayWeChatBean>() {
        @Override
        public PrePayWeChatBean createFromParcel(Parcel in) {
            return new PrePayWeChatBean(in);
        }

        @Override
        public PrePayWeChatBean[] newArray(int size) {
            return new PrePayWeChatBean[size];
        }
    };


    /**
     * Two-field Parcelable matching the sample sign object; it is written and read on its own, not
     * as part of the outer parcel.
     */
    public static class SginBean implements Parcelable {
        /**
         * SDK : YOUR_WECHAT_APP_ID
         * type : 2
         */

        private String SDK;
        private String type;

        /**
         * Only constructor; reads SDK then type, the same order writeToParcel uses.
         */
        protected SginBean(Parcel in) {
            SDK = in.readString();
            type = in.readString();
        }

        public String getSDK() {
            return SDK;
        }

        public void setSDK(String SDK) {
            this.SDK = SDK;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(SDK);
            dest.writeString(type);
        }

        /**
         * Same role as the outer CREATOR; each Parcelable class, nested ones included, needs its
         * own.
         */
        public static final Creator<SginBean> CREATOR = new Creator<SginBean>() {
            @Override
            public SginBean createFromParcel(Parcel in) {
                return new SginBean(in);
            }

            @Override
            public SginBean[] newArray(int size) {
                return new SginBean[size];
            }
        };
    }
}
