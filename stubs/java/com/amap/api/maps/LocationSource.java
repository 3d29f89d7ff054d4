// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
package com.amap.api.maps;

/** Activated by the map while my-location is enabled. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** The map's side, handed to activate. */
    interface OnLocationChangedListener {
    }
}
