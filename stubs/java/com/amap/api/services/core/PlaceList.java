// Part of the AMap search stand-in (no such class in the SDK): the places it knows, read once
// from the app's asset amap/places.json, searched by name and by distance.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PlaceList {
    private static List<PoiItem> sPlaces;

    public static synchronized List<PoiItem> get(Context context) {
        if (sPlaces == null) {
            List<PoiItem> places = new ArrayList<>();
            try (InputStream in = context.getAssets().open("amap/places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    places.add(new PoiItem(new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                            o.getString("title"), o.getString("address")));
                }
            } catch (IOException | JSONException e) {
                // A missing asset or a bad entry throws unchecked and leaves sPlaces null, so the
                // next call reads the file again.
                throw new IllegalStateException(e);
            }
            sPlaces = places;
        }
        return sPlaces;
    }

    /** The places whose name or address holds the keyword. */
    public static List<PoiItem> search(Context context, String keyword) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : get(context)) {
            if (place.getTitle().contains(keyword) || place.getSnippet().contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place closest to the point. */
    public static PoiItem nearest(Context context, LatLonPoint point) {
        PoiItem best = null;
        double bestDistance = Double.MAX_VALUE;
        for (PoiItem place : get(context)) {
            double dLat = place.getLatLonPoint().getLatitude() - point.getLatitude();
            double dLng = (place.getLatLonPoint().getLongitude() - point.getLongitude())
                    * Math.cos(Math.toRadians(point.getLatitude()));
            // Squared flat distance with longitude scaled by cos(latitude) ranks places but is not
            // metres; an empty list gives null.
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }
}
