/*
 * Describes one of the merchant's shops and serves two roles: a Parcelable for passing a shop
 * between screens, and a picker item whose label is the shop name. Fields travel through the
 * Parcel in one fixed order, shopId as an int first and then eleven strings. The Parcel
 * constructor and writeToParcel must therefore change together. Setters exist only for the name,
 * type, URL, address and remark; the other fields are read-only after construction.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One shop of the merchant. Passed to the shop edit screen as a Parcelable; the shop picker shows
 * shopName.
 */
public class ProductDpListBean implements Parcelable, IPickerViewData {

    /**
     * An int with no setter, so a shop made with the no-argument constructor keeps id 0.
     */
    private int shopId;//店铺ID
    private String shopCode;//店铺编码
    private String shopName;//店铺名称
    private String shopType;//店铺类型编码
    private String shopStatus;//店铺状态
    private String shopUrl;//店铺网址
    private String shopAddress;//店铺地址
    private String isEffective;//是否有效
    private String province;//省编码
    private String city;//市编码
    private String district;//区编码
    private String remark;//备注

    /**
     * Builds a blank shop: every string is null and shopId is 0.
     */
    public ProductDpListBean() {
    }

    /**
     * Reads shopId first with readInt and then the strings in declared order, exactly mirroring
     * writeToParcel; a mismatch would shift every later field by one.
     */
    protected ProductDpListBean(Parcel in) {
        shopId = in.readInt();
        shopCode = in.readString();
        shopName = in.readString();
        shopType = in.readString();
        shopStatus = in.readString();
        shopUrl = in.readString();
        shopAddress = in.readString();
        isEffective = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        remark = in.readString();
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getIsEffective() {
        return isEffective;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns shopName as stored, so a shop whose name is null hands null to the picker as its row
     * text.
     */
    @Override
    public String getPickerViewText() {
        return shopName;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // shopId first, then the strings in the order the Parcel constructor reads them.
        dest.writeInt(shopId);
        dest.writeString(shopCode);
        dest.writeString(shopName);
        dest.writeString(shopType);
        dest.writeString(shopStatus);
        dest.writeString(shopUrl);
        dest.writeString(shopAddress);
        dest.writeString(isEffective);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(remark);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<ProductDpListBean> CREATOR = new Creator<ProductDpListBean>() {
        @Override
        public ProductDpListBean createFromParcel(Parcel in) {
            return new ProductDpListBean(in);
        }

        @Override
        public ProductDpListBean[] newArray(int size) {
            return new ProductDpListBean[size];
        }
    };
}
