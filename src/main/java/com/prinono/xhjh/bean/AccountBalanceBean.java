/*
 * Carries one account's money figures and audit fields as plain strings and moves them between
 * Android components through a Parcel. The Parcel constructor and writeToParcel read and write the
 * same 19 strings in the same sequence, and CREATOR connects the two, so any change to the field
 * list must touch both methods at once. Only the balance, consume and total getters substitute "0"
 * for empty values; every other getter returns the stored string, null included. The only declared
 * constructor takes a Parcel.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.xhjh.util.StringUtil;

public class AccountBalanceBean implements Parcelable {

    /**
     * All amounts are kept as unparsed strings; no arithmetic or format check happens in this
     * class, so callers parse them themselves.
     */
    private String balanceMoney;
    private String consumeMoney;
    private String couponMoney;
    private String crtHost;
    private String crtName;
    private String crtTime;
    private String crtUser;
    private String exchangeMoney;
    private String freezeMoney;
    private String giftMoney;
    private String isEffective;
    private String oweQuota;
    private String partnerId;
    private String rechargeMoney;
    private String refundMoney;
    private String totalMoney;
    private String updHost;
    private String updTime;
    private String updUser;


    /**
     * Fields are read by position, balanceMoney first and updUser last; a Parcel has no field
     * names, so if this sequence drifts from writeToParcel, each later value lands in the wrong
     * field without any error.
     */
    protected AccountBalanceBean(Parcel in) {
        balanceMoney = in.readString();
        consumeMoney = in.readString();
        couponMoney = in.readString();
        crtHost = in.readString();
        crtName = in.readString();
        crtTime = in.readString();
        crtUser = in.readString();
        exchangeMoney = in.readString();
        freezeMoney = in.readString();
        giftMoney = in.readString();
        isEffective = in.readString();
        oweQuota = in.readString();
        partnerId = in.readString();
        rechargeMoney = in.readString();
        refundMoney = in.readString();
        totalMoney = in.readString();
        updHost = in.readString();
        updTime = in.readString();
        updUser = in.readString();
    }

    /**
     * Returns 0 because only strings are flattened, with no file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; writeString also accepts null, which readString in the Parcel
     * constructor gives back as null, so unset fields survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balanceMoney);
        dest.writeString(consumeMoney);
        dest.writeString(couponMoney);
        dest.writeString(crtHost);
        dest.writeString(crtName);
        dest.writeString(crtTime);
        dest.writeString(crtUser);
        dest.writeString(exchangeMoney);
        dest.writeString(freezeMoney);
        dest.writeString(giftMoney);
        dest.writeString(isEffective);
        dest.writeString(oweQuota);
        dest.writeString(partnerId);
        dest.writeString(rechargeMoney);
        dest.writeString(refundMoney);
        dest.writeString(totalMoney);
        dest.writeString(updHost);
        dest.writeString(updTime);
        dest.writeString(updUser);
    }

    /**
     * The platform finds this public static field by the name CREATOR through reflection when
     * unparceling, which is why the unused warning is suppressed; renaming it breaks reading from
     * a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<AccountBalanceBean> CREATOR = new Creator<AccountBalanceBean>() {
        @Override
        public AccountBalanceBean createFromParcel(Parcel in) {
            return new AccountBalanceBean(in);
        }

        // Only allocates an array of nulls of the requested size; its elements are filled later
        // through createFromParcel.
        @Override
        public AccountBalanceBean[] newArray(int size) {
            return new AccountBalanceBean[size];
        }
    };

    /**
     * Whatever StringUtil.isEmpty treats as empty, such as a never-set null field, becomes "0", so
     * a caller can parse the result as a number; a stored "12.50" comes back unchanged.
     */
    public String getBalanceMoney() {
        return StringUtil.isEmpty(balanceMoney)?"0":balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    /**
     * Same "0" fallback as getBalanceMoney, so an absent consumed amount reads as zero.
     */
    public String getConsumeMoney() {
        return StringUtil.isEmpty(consumeMoney)?"0":consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    /**
     * No fallback here, unlike the balance, consume and total getters: an unset field returns
     * null.
     */
    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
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

    public String getExchangeMoney() {
        return exchangeMoney;
    }

    public void setExchangeMoney(String exchangeMoney) {
        this.exchangeMoney = exchangeMoney;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }

    /**
     * The effective flag is a string returned untouched; this class defines no accepted values for
     * it.
     */
    public String getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(String isEffective) {
        this.isEffective = isEffective;
    }

    public String getOweQuota() {
        return oweQuota;
    }

    public void setOweQuota(String oweQuota) {
        this.oweQuota = oweQuota;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * Applies the same "0" substitution, so a missing total reads as zero rather than null.
     */
    public String getTotalMoney() {
        return StringUtil.isEmpty(totalMoney)?"0":totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUpdHost() {
        return updHost;
    }

    public void setUpdHost(String updHost) {
        this.updHost = updHost;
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
}
