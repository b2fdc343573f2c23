// Stand-in for the AMap 3D map SDK: a marker on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final BitmapDescriptor icon;
    private final LatLng position;
    private final List<Marker> map;

    /** map: the markers of the map it is on. */
    public Marker(MarkerOptions options, List<Marker> map) {
        icon = options.getIcon();
        position = options.getPosition();
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
