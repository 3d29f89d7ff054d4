/*
 * Holds one merchant's profile and moves it between screens through Android's Parcel. The Parcel
 * constructor and writeToParcel are a pair that must stay in step: eleven strings in one fixed
 * order, then payId as an int. Adding, removing or moving a field therefore means changing both
 * methods at the same position; otherwise every later read picks up the wrong value. Only the
 * name, phone and address have setters, so the other fields keep whatever the object was built
 * with.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Merchant (partner) details, shown on the "my" screens and passed between them as a Parcelable.
 */
public class MerchantInfoBean implements Parcelable {

    private String partnerName;//商户名称
    private String partnerPhone;//联系电话
    private String partnerAddress;//商户地址
    private String legalPerson;//法人
    private String idCard;//身份证号
    private String province;//省编码
    private String city;//市编码
    private String district;//区编码
    private String activeTime;//生效时间
    private String invalidTime;//失效时间
    private String aliasId;//推送别名
    /**
     * A plain int, so a bean that never had this value assigned holds 0, which is neither of the
     * two listed codes.
     */
    private int payId;//1 月结，2 预付

    /**
     * Leaves every string null and payId 0, for building the bean field by field.
     */
    public MerchantInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null written by
     * writeString comes back as null, so fields that are absent stay absent after the trip.
     */
    protected MerchantInfoBean(Parcel in) {
        partnerName = in.readString();
        partnerPhone = in.readString();
        partnerAddress = in.readString();
        legalPerson = in.readString();
        idCard = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        activeTime = in.readString();
        invalidTime = in.readString();
        aliasId = in.readString();
        payId = in.readInt();
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerPhone() {
        return partnerPhone;
    }

    public void setPartnerPhone(String partnerPhone) {
        this.partnerPhone = partnerPhone;
    }

    public String getPartnerAddress() {
        return partnerAddress;
    }

    public void setPartnerAddress(String partnerAddress) {
        this.partnerAddress = partnerAddress;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getAliasId() {
        return aliasId;
    }

    public int getPayId() {
        return payId;
    }

    /**
     * Returns 0 because no field is a file descriptor, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; payId goes last.
        dest.writeString(partnerName);
        dest.writeString(partnerPhone);
        dest.writeString(partnerAddress);
        dest.writeString(legalPerson);
        dest.writeString(idCard);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(activeTime);
        dest.writeString(invalidTime);
        dest.writeString(aliasId);
        dest.writeInt(payId);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels, so the name
     * must stay. createFromParcel hands the Parcel to the protected constructor, and newArray
     * serves typed-array reads.
     */
    public static final Creator<MerchantInfoBean> CREATOR = new Creator<MerchantInfoBean>() {
        @Override
        public MerchantInfoBean createFromParcel(Parcel in) {
            return new MerchantInfoBean(in);
        }

        @Override
        public MerchantInfoBean[] newArray(int size) {
            return new MerchantInfoBean[size];
        }
    };
}
