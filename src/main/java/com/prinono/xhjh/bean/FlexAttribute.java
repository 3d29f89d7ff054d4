/*
 * A read-only name and value pair that can travel in a Parcel. It has no public constructor or
 * setters, so instances come only from deserialization or from CREATOR rebuilding one out of a
 * Parcel.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named value of a work order's flexible attributes, such as a door-lock check item.
 */
public class FlexAttribute implements Parcelable {

    private String fieldName;//属性名
    private String fieldVal;//属性值

    protected FlexAttribute(Parcel in) {
        fieldName = in.readString();
        fieldVal = in.readString();
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldVal() {
        return fieldVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written name first, then value, the order the Parcel constructor reads them
        // back. Writing them in a different order would swap the name and the value on the
        // receiving side.
        dest.writeString(fieldName);
        dest.writeString(fieldVal);
    }

    public static final Creator<FlexAttribute> CREATOR = new Creator<FlexAttribute>() {
        @Override
        public FlexAttribute createFromParcel(Parcel in) {
            return new FlexAttribute(in);
        }

        @Override
        public FlexAttribute[] newArray(int size) {
            return new FlexAttribute[size];
        }
    };
}
