// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
package com.amap.api.maps.model;

/** Where the map centre is and how far it is zoomed in. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
