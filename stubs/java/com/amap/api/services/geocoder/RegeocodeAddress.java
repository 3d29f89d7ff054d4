// Stands in for the AMap search SDK (com.amap.api.services): a web service; hands on to android.location.Geocoder.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /** The full address text; empty when nothing was found. */
    public String getFormatAddress() {
        return formatAddress;
    }
}
