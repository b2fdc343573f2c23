// Stand-in for the AMap 3D map SDK: a line on the map, with the points it had when added.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private List<LatLng> points;
    private final List<Polyline> map;

    /** map: the lines of the map it is on. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        points = new ArrayList<>(options.getPoints());
        this.map = map;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void remove() {
        map.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
