// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
package com.amap.api.maps;

/** The map's own controls and logo placement. */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int logoPosition, logoBottomMargin, logoLeftMargin;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setLogoBottomMargin(int pixels) {
        logoBottomMargin = pixels;
    }

    public void setLogoLeftMargin(int pixels) {
        logoLeftMargin = pixels;
    }
}
