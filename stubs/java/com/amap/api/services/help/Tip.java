// Stands in for the AMap search SDK (com.amap.api.services): a web service; hands on to android.location.Geocoder.
package com.amap.api.services.help;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/** A suggested place: its name, district and position. */
public class Tip implements Parcelable {
    private final String name;
    private final String district;
    private final LatLonPoint point;

    /**
     * Only name, district and position are carried, taken from a Geocoder address; the SDK's Tip
     * also offers fields such as getAddress and getPoiID, which this stub lacks.
     */
    Tip(Address a) {
        name = a.getFeatureName();
        district = a.getSubLocality() != null ? a.getSubLocality() : a.getLocality();
        point = a.hasLatitude() && a.hasLongitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
    }

    private Tip(Parcel in) {
        name = in.readString();
        district = in.readString();
        point = in.readByte() == 0 ? null : new LatLonPoint(in.readDouble(), in.readDouble());
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    /** Null when the place has no known position. */
    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(district);
        dest.writeByte((byte) (point == null ? 0 : 1));
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
