// Stands in for the AMap search SDK (com.amap.api.services): a web service; hands on to android.location.Geocoder.
package com.amap.api.services.geocoder;

/** The answer to a name-to-position query; the app makes none, so the stand-in never produces one. */
public class GeocodeResult {
}
