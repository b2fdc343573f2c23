// Stand-in for the AMap location SDK: fixes from Android's LocationManager (GPS and network),
// the last known one first, then each update, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager mManager;
    private AMapLocationListener mListener;
    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        stopLocation();
        Location last = null;
        try {
            for (String provider : PROVIDERS) {
                if (!mManager.getAllProviders().contains(provider)) {
                    continue;
                }
                // Updates every 2000 ms with no minimum distance; the SDK takes its interval from
                // AMapLocationClientOption, which this stub lacks, and also defaults to 2000 ms.
                mManager.requestLocationUpdates(provider, 2000, 0, mUpdates, Looper.getMainLooper());
                Location known = mManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fixes, as the SDK reports an error then
            return;
        }
        if (last != null) {
            deliver(last);
        }
    }

    public void stopLocation() {
        mManager.removeUpdates(mUpdates);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void deliver(Location location) {
        if (mListener != null) {
            mListener.onLocationChanged(new AMapLocation(location));
        }
    }
}
