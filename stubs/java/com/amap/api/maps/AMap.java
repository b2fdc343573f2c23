// Stand-in for the AMap 3D map SDK: a map that keeps its markers, lines and camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** A tap this close to a marker's point is on the marker, in pixels. */
    private static final int MARKER_REACH = 30;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    /** The size of the view that shows the map, in pixels. */
    int width;
    int height;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Moves the camera at once; the animation has nothing to show, so it always finishes. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        float zoom = update.zoom;
        if (update.bounds != null) {
            // the closest zoom at which the box fits inside the padded view
            // the box runs east from its southwest corner, across 180° when that lies east of the other
            double dx = (Projection.worldX(update.bounds.northeast.longitude, 0) - Projection.worldX(update.bounds.southwest.longitude, 0) + 256) % 256;
            double dy = Math.abs(Projection.worldY(update.bounds.northeast.latitude, 0) - Projection.worldY(update.bounds.southwest.latitude, 0));
            double fit = Math.min((width - 2 * update.padding) / Math.max(dx, 1e-9), (height - 2 * update.padding) / Math.max(dy, 1e-9));
            zoom = (float) Math.max(3, Math.min(19, Math.floor(Math.log(fit) / Math.log(2))));
        }
        moveTo(update.target, zoom);
        if (callback != null) {
            callback.onFinish();
        }
    }

    void moveTo(LatLng target, float zoom) {
        cameraTarget = target;
        cameraZoom = zoom;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(cameraTarget, cameraZoom);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** A tap on the view at (x, y): on the nearest marker within reach, else on the map there. */
    void tap(int x, int y) {
        if (cameraTarget == null) {
            return;
        }
        Marker hit = null;
        double best = MARKER_REACH;
        for (Marker marker : new ArrayList<>(markers)) {
            Point p = getProjection().toScreenLocation(marker.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        if (hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit)) {
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(x, y)));
        }
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }
}
