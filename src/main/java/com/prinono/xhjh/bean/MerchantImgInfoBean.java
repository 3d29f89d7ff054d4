/*
 * Pairs one document slot key with the image's path and storage key. With no setters and only the
 * Parcel constructor, instances come from deserialization or from CREATOR reading a Parcel.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One merchant document image. sourceKey tells which slot it fills: "license", "idcardfront",
 * "idcardback" or "other".
 */
public class MerchantImgInfoBean implements Parcelable {

    private String sourceKey;
    private String path;//图片地址
    private String ossKey;//存储键

    protected MerchantImgInfoBean(Parcel in) {
        sourceKey = in.readString();
        path = in.readString();
        ossKey = in.readString();
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getPath() {
        return path;
    }

    public String getOssKey() {
        return ossKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as slot key, then path, then storage key, the order the Parcel
        // constructor reads them. Any change to one side must be made on the other too, or the
        // values land in the wrong fields.
        dest.writeString(sourceKey);
        dest.writeString(path);
        dest.writeString(ossKey);
    }

    public static final Creator<MerchantImgInfoBean> CREATOR = new Creator<MerchantImgInfoBean>() {
        @Override
        public MerchantImgInfoBean createFromParcel(Parcel in) {
            return new MerchantImgInfoBean(in);
        }

        @Override
        public MerchantImgInfoBean[] newArray(int size) {
            return new MerchantImgInfoBean[size];
        }
    };
}
