// Stand-in for the AMap 3D map SDK: points of the map on the screen and back (Web Mercator,
// 256 pixels a tile, the camera's target at the view's centre).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double worldX(double lng, double zoom) {
        return (lng + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    static double worldY(double lat, double zoom) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    /**
     * Ignores camera rotation and tilt, which the SDK's projection takes into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        LatLng target = map.getCameraTarget();
        float zoom = map.getCameraZoom();
        return new Point((int) Math.round(map.width / 2.0 + worldX(latLng.longitude, zoom) - worldX(target.longitude, zoom)),
                (int) Math.round(map.height / 2.0 + worldY(latLng.latitude, zoom) - worldY(target.latitude, zoom)));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng target = map.getCameraTarget();
        double size = 256 * Math.pow(2, map.getCameraZoom());
        double x = worldX(target.longitude, map.getCameraZoom()) + point.x - map.width / 2.0;
        double y = worldY(target.latitude, map.getCameraZoom()) + point.y - map.height / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
