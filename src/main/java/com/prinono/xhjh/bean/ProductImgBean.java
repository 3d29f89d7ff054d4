package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Icon pair of a product class, parsed from the class's imageUrl JSON text: enabled for the
 * selected look, disabled for the plain one.
 */
public class ProductImgBean implements Parcelable {

    private String enabled;//选中图标地址
    private String disabled;//未选中图标地址

    protected ProductImgBean(Parcel in) {
        enabled = in.readString();
        disabled = in.readString();
    }

    public String getEnabled() {
        return enabled;
    }

    public String getDisabled() {
        return disabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enabled);
        dest.writeString(disabled);
    }

    public static final Creator<ProductImgBean> CREATOR = new Creator<ProductImgBean>() {
        @Override
        public ProductImgBean createFromParcel(Parcel in) {
            return new ProductImgBean(in);
        }

        @Override
        public ProductImgBean[] newArray(int size) {
            return new ProductImgBean[size];
        }
    };
}
