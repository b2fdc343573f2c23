// Stand-in for the AMap 3D map SDK: a marker on the map.
package com.amap.api.maps.model;

public class Marker {
    private final BitmapDescriptor icon;
    private final LatLng position;

    public Marker(MarkerOptions options) {
        icon = options.getIcon();
        position = options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
