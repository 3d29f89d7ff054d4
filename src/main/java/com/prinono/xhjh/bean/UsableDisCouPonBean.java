/*
 * Models one coupon offered for use, keeping amounts, dates and status codes as strings plus a
 * Checked flag for selection, and passes it between Android components as a Parcelable. The only
 * constructor reads from a Parcel, so instances come through CREATOR or a subclass rather than an
 * empty constructor. writeToParcel writes the thirteen strings first and Checked last as one byte,
 * and the Parcel constructor reads them back in that same order.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UsableDisCouPonBean implements Parcelable {
    /**
     * Selection state is parceled with the coupon data, so an unparceled copy keeps whatever
     * selection it had.
     */
    private boolean Checked;//控制是否选中
    private String activeDate;//活动生效日期
    /**
     * Per the unit note, a stored value of 1000 would mean 10.00 yuan; code that shows or sums it
     * must divide by 100 after parsing, since the value is held as text.
     */
    private String cashAmount;//优惠券面值，单位为0.01 元
    private String couponId;//优惠券审核明细ID
    private String couponTitle;//优惠券标题
    private String couponType;//优惠券类型
    private String cpId;//审核单号
    private String discount;//10 折扣时为打 10 折，减现时为减 10元
    /**
     * Status codes are strings, so comparisons must use string values such as "1" rather than
     * ints.
     */
    private String excutionStatus;//1 暂未使用，2 已使用,3 已失效
    private String invalidDate;//失效时间
    private String limitAmount;//使用限制（满减时必填），单位 0.01 元
    private String limitDescibe;//使用限制描述
    private String limitStatus;//是否有使用限制 ，1 有使用限制，0 如果没有使用限制，填 0
    private String partnerId;//子联盟号/连接身份证号码

    /**
     * Reads the thirteen strings first and Checked last because writeToParcel puts the byte at the
     * end; any nonzero byte becomes true.
     */
    protected UsableDisCouPonBean(Parcel in) {
        activeDate = in.readString();
        cashAmount = in.readString();
        couponId = in.readString();
        couponTitle = in.readString();
        couponType = in.readString();
        cpId = in.readString();
        discount = in.readString();
        excutionStatus = in.readString();
        invalidDate = in.readString();
        limitAmount = in.readString();
        limitDescibe = in.readString();
        limitStatus = in.readString();
        partnerId = in.readString();
        Checked = in.readByte() != 0;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCpId() {
        return cpId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getExcutionStatus() {
        return excutionStatus;
    }

    public void setExcutionStatus(String excutionStatus) {
        this.excutionStatus = excutionStatus;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getLimitDescibe() {
        return limitDescibe;
    }

    public void setLimitDescibe(String limitDescibe) {
        this.limitDescibe = limitDescibe;
    }

    public String getLimitStatus() {
        return limitStatus;
    }

    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }



    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must mirror the Parcel constructor field by field; inserting a
        // field means adding it at the same position in both methods.
        dest.writeString(activeDate);
        dest.writeString(cashAmount);
        dest.writeString(couponId);
        dest.writeString(couponTitle);
        dest.writeString(couponType);
        dest.writeString(cpId);
        dest.writeString(discount);
        dest.writeString(excutionStatus);
        dest.writeString(invalidDate);
        dest.writeString(limitAmount);
        dest.writeString(limitDescibe);
        dest.writeString(limitStatus);
        dest.writeString(partnerId);
        // Checked is encoded as byte 1 for true and 0 for false, matching the readByte() != 0 test
        // in the constructor.
        dest.writeByte((byte) (Checked ? 1 : 0));
    }

    /**
     * Rebuilds coupons through the protected Parcel constructor; newArray only allocates a
     * null-filled array for the framework to fill.
     */
    public static final Creator<UsableDisCouPonBean> CREATOR = new Creator<UsableDisCouPonBean>() {
        @Override
        public UsableDisCouPonBean createFromParcel(Parcel in) {
            return new UsableDisCouPonBean(in);
        }

        @Override
        public UsableDisCouPonBean[] newArray(int size) {
            return new UsableDisCouPonBean[size];
        }
    };
}
