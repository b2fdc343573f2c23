// Stand-in for the AMap search SDK: the address of a point is that of the nearest known place
// (PlaceList), answered on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Context mContext;
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The lookup runs on the calling thread, and the first call reads the asset there; the SDK
        // does its lookup off that thread.
        PoiItem place = PlaceList.nearest(mContext, query.getPoint());
        final RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(place == null ? "" : place.getSnippet() + place.getTitle() + "附近"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }
}
