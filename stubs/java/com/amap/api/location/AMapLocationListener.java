// Stands in for the AMap location SDK (com.amap.api.location): positioning is a device; hands on to Android's LocationManager.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
