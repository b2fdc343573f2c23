// Stand-in for the AMap 3D map SDK: the map's controls (there are none to draw here).
package com.amap.api.maps;

public class UiSettings {
    private int logoPosition;
    private boolean zoomControlsEnabled = true;

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
