package com.prinono.xhjh.home;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Geocoder for the map tests, answering from one list of places. Robolectric's ShadowGeocoder keeps its answers per
 * Geocoder object (the AMap stand-ins make a new one per lookup) and leaves getFromLocationName(String, int) to the
 * framework, which times out.
 */
@Implements(Geocoder.class)
public class Places {
    private static final List<Address> places = new ArrayList<>();

    /** A place; lat/lng null for one without a known position. */
    static Address add(String name, String line, String city, Double lat, Double lng) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setLocality(city);
        if (lat != null) {
            a.setLatitude(lat);
            a.setLongitude(lng);
        }
        places.add(a);
        return a;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** The nearest place that has a position. */
    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        List<Address> out = new ArrayList<>();
        for (Address a : places) {
            if (a.hasLatitude() && (out.isEmpty() || dist(a, lat, lng) < dist(out.get(0), lat, lng))) {
                out.clear();
                out.add(a);
            }
        }
        return out;
    }

    /** Every place, at most max. */
    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        return new ArrayList<>(places.subList(0, Math.min(max, places.size())));
    }

    private static double dist(Address a, double lat, double lng) {
        return Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng);
    }

    static void reset() {
        places.clear();
    }
}
