package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One region of the province → city → district → village picker. Each picker level passes the
 * chosen region to the next under the "bean" extra.
 */
public class AreaBean implements Parcelable {

    private String regionCode;//区域编码
    private String regionName;//区域名称
    /**
     * Level of the region; 4 is the village level, the last one the picker offers.
     */
    private int regionGrade;

    protected AreaBean(Parcel in) {
        regionCode = in.readString();
        regionName = in.readString();
        regionGrade = in.readInt();
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRegionGrade() {
        return regionGrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regionCode);
        dest.writeString(regionName);
        dest.writeInt(regionGrade);
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
