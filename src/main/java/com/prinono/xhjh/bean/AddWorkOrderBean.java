package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Buyer details typed on the home screen and handed to the add-work-order screen under
 * "HOME_ADDWORKORDER". detailAddress has no setter, so it stays null unless the parcel carries it.
 */
public class AddWorkOrderBean implements Parcelable {

    private String name;//买家姓名
    private String mobile;//买家电话
    private String address;//所在地区
    private String detailAddress;//详细地址

    public AddWorkOrderBean() {
    }

    protected AddWorkOrderBean(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        address = in.readString();
        detailAddress = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(detailAddress);
    }

    public static final Creator<AddWorkOrderBean> CREATOR = new Creator<AddWorkOrderBean>() {
        @Override
        public AddWorkOrderBean createFromParcel(Parcel in) {
            return new AddWorkOrderBean(in);
        }

        @Override
        public AddWorkOrderBean[] newArray(int size) {
            return new AddWorkOrderBean[size];
        }
    };
}
