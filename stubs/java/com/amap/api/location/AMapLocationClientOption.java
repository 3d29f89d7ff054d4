// Stands in for the AMap location SDK (com.amap.api.location): positioning is a device; hands on to Android's LocationManager.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /** GPS and network, the newer fix wins. */
        Hight_Accuracy
    }

    private long interval = 2000;

    /** Hight_Accuracy is the only mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Milliseconds between fixes. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    long getInterval() {
        return interval;
    }
}
