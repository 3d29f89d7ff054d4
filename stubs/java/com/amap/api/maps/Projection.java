// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/** Converts between map positions and view pixels (Web Mercator, 256 px tiles, camera target at the view centre). */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double worldSize() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double x(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    private static double y(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize();
        LatLng centre = map.getCameraPosition().target;
        return new Point((int) Math.round(x(latLng.longitude, size) - x(centre.longitude, size) + map.width() / 2.0),
                (int) Math.round(y(latLng.latitude, size) - y(centre.latitude, size) + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        LatLng centre = map.getCameraPosition().target;
        double px = x(centre.longitude, size) + point.x - map.width() / 2.0;
        double py = y(centre.latitude, size) + point.y - map.height() / 2.0;
        double latitude = 90 - 360 * Math.atan(Math.exp((py / size - 0.5) * 2 * Math.PI)) / Math.PI;
        return new LatLng(latitude, px / size * 360 - 180);
    }
}
