/*
 * A read-only result with no setters or constructor, so its fields are filled only by
 * deserialization.
 */
package com.prinono.xhjh.bean;

/**
 * Region codes and map position found for an address text.
 */
public class EncodeForRegionBean {

    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * These are primitive doubles, so a missing position reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
