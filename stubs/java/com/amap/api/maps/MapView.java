// Stand-in for the AMap 3D map SDK (no map tiles on these machines): the view that hosts an AMap.
// It draws nothing; it keeps its map, carries the camera across a saved instance state and hands
// its taps to the map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;

public class MapView extends View {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new AMap();
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_camera_lat")) {
            map.moveTo(new LatLng(savedInstanceState.getDouble("amap_camera_lat"),
                    savedInstanceState.getDouble("amap_camera_lng")), savedInstanceState.getFloat("amap_camera_zoom"));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        LatLng target = map.getCameraTarget();
        if (target != null) {
            outState.putDouble("amap_camera_lat", target.latitude);
            outState.putDouble("amap_camera_lng", target.longitude);
            outState.putFloat("amap_camera_zoom", map.getCameraZoom());
        }
    }

    public void onDestroy() {
        map = null;
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.width = w;
        map.height = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap((int) event.getX(), (int) event.getY());
        }
        return true;
    }
}
