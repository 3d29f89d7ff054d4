// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
