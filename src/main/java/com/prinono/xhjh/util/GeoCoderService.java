/*
 * Gives an exact-match test for the three administrative-level words country, province and city,
 * and the great-circle distance in meters between two longitude/latitude points on a sphere of
 * radius 6371 km.
 */
package com.prinono.xhjh.util;

import java.util.Arrays;
import java.util.List;

public class GeoCoderService {
    private static final String AMAP_V3_GEOCODE_API = "https://restapi.amap.com/v3/geocode/geo";
    private static final String AMAP_V3_KEY = "YOUR_AMAP_KEY";

    public boolean contains(String str) {
        List<String> mList = Arrays.asList("国家", "省", "市");
        return mList.contains(str);
    }


    //地球半径
    private final static double EARTH_RADIUS = 6371;

    public GeoCoderService() {
    }

    /**
     * 计算两点间直线距离 单位:米
     *
     * @param lng_a 经度a
     * @param lat_a 纬度a
     * @param lng_b 经度b
     * @param lat_b 纬度b
     */
    public double getDistance(double lng_a, double lat_a, double lng_b, double lat_b) {

        //将经纬度转化为弧度
        double radLng_a = Rad(lng_a);
        double radLng_b = Rad(lng_b);
        double radLat_a = Rad(lat_a);
        double radLat_b = Rad(lat_b);

        // Spherical law of cosines, with the cosine clamped to [-1, 1] because rounding can push
        // it past 1 for identical points and make acos return NaN; 1° of longitude on the equator
        // is 0.017453 rad × 6371 ≈ 111.19 km, returned as about 111195 m.
        double a = Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(radLat_a) * Math.sin(radLat_b) + Math.cos(radLat_a) * Math.cos(radLat_b) * Math.cos(radLng_b - radLng_a)))) * EARTH_RADIUS;

        return a * 1000;

    }

    /**
     * 将经纬度转化为弧度(double)
     */
    private static double Rad(double lng_lat) {

        return Math.PI / 180 * lng_lat;

    }

}
