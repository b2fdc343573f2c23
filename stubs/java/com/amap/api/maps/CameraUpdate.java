// Stand-in for the AMap 3D map SDK: where the camera is to go.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target;
    final float zoom;
    /** Or a box to show whole, padding pixels inside the view's edges. */
    LatLngBounds bounds;
    int padding;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
