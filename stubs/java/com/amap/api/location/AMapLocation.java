// Stands in for the AMap location SDK (com.amap.api.location): positioning is a device; hands on to Android's LocationManager.
package com.amap.api.location;

import android.location.Location;

/** A fix (error code 0) with its city and address, or a failure with its code and reason. */
public class AMapLocation extends Location {
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider has a position. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String address;

    AMapLocation(Location fix, String city, String address) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
        this.city = city;
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        city = "";
        address = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
