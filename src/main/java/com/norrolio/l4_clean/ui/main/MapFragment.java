/*
 * Location fixes drive the screen. The first fix after creation or startLocation() animates the
 * camera, and when that animation finishes, onFinish reloads the bikes around the camera's target.
 * Each fix also redraws the location marker and, while a ride is on, extends the ride line. Bike
 * taps read the Bike attached to a marker in mBikeMarkers and fill MainActivity's panels, which
 * this fragment reaches through main(). Addresses come from asynchronous reverse geocoding, so
 * views are filled and ride starts and ends are posted from geocoder callbacks. The trip id stored
 * by unlockDrawLine is what queryAddress later reads to post the whole trip.
 */
package com.norrolio.l4_clean.ui.main;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Bike;
import com.norrolio.l4_clean.model.bean.RouteSavePoi;
import com.norrolio.l4_clean.model.bean.UserUse;
import com.norrolio.l4_clean.mvp.model.MainModelImpl;
import com.norrolio.l4_clean.mvp.presenter.MainPresenterImpl;
import com.norrolio.l4_clean.util.AppHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * The map of MainActivity: my location, the bikes as markers, a tapped bike's panel, and during a
 * ride its route (Arad.db, "routePoint"), distance and start and end addresses.
 */
public class MapFragment extends Fragment implements AMap.CancelableCallback, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMapLocationListener {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /** Metres ridden since the unlock. */
    float mDistance;
    /** The camera has been to my location. */
    boolean mFirstFix;
    /** No bike panel is open: the next tap on a bike opens it. */
    boolean isFirstClick = true;
    /**
     * Latest fix; it stays null until the first one. The bike-tap line, the distance and the
     * ride's first point all wait on it.
     */
    LatLng mCurrentLocation;
    /**
     * The bike tapped in normal mode; addClickBike reads it, so a bike tap must come first.
     */
    Bike mClickBike;
    /** Where the bikes were last asked for: the camera's place. */
    double mLng;
    double mLat;
    /** Bikes may be tapped (no reservation). */
    boolean reserveIsClick = true;
    /** The next ride's start is still to be recorded. */
    boolean isStart = true;

    private MapView mMapView;
    private AMap mAMap;
    private AMapLocationClient mLocationClient;
    private MainPresenterImpl mPresenter;
    private BitmapDescriptor mBikeIcon;
    /**
     * Maps each bike marker to its Bike so a tap can find its data; the location and reserved-bike
     * markers are not in it, so taps on them are ignored.
     */
    private final Map<Marker, Bike> mBikeMarkers = new HashMap<>();
    private Marker mClickMarker;
    private Marker mCenterMarker;
    private Polyline mRouteLine;
    private Polyline mRideLine;
    /**
     * The current ride's points in order; they are replaced with a new list, not cleared, when a
     * ride starts, is restored or ends.
     */
    private List<LatLng> mRidePoints = new ArrayList<>();
    /**
     * Set by unlockDrawLine and cleared by clearLine; while it is set, each fix extends the ride.
     */
    private boolean mUserUse;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mMapView = (MapView) view.findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before getMap(); the lifecycle
        // overrides below forward the remaining calls to it.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setOnMapClickListener(this);
        mAMap.setOnMarkerClickListener(this);
        // One decoded icon is shared by every bike marker, so it is not decoded once per marker.
        mBikeIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_bike));
        // the screen's presenter is MainActivity's own; this one serves the loads the map starts
        mPresenter = new MainPresenterImpl();
        mPresenter.setVM(getActivity(), new MainModelImpl());
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(this);
        // Fixes from here arrive in onLocationChanged; onDestroyView destroys the client together
        // with the map.
        mLocationClient.startLocation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLocationClient.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Unchecked cast: the fragment must be hosted by MainActivity.
     */
    private MainActivity main() {
        return (MainActivity) getActivity();
    }

    public AMap getMap() {
        return mAMap;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (mUserUse) {
            addRidePoint(latLng);
        }
        // Only the first fix after creation or startLocation() moves the camera; later fixes just
        // update the location marker.
        if (!mFirstFix) {
            mFirstFix = true;
            // These hold the fix until onFinish replaces them with the camera's target.
            mLat = latLng.latitude;
            mLng = latLng.longitude;
            // a fix known at the start: MainActivity loads the bikes itself; a later fix reloads them
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17), mCurrentLocation == null && !isResumed() ? null : this);
        }
        // This is assigned after the camera check, so during that check mCurrentLocation still
        // holds the previous fix, which is null on the very first fix.
        mCurrentLocation = latLng;
        addCenter();
    }

    /** Locates me again; the camera then goes there and the bikes there are loaded. */
    public void startLocation() {
        // Clearing the flag makes the next fix take the first-fix path again, including the camera
        // move and the bike reload.
        mFirstFix = false;
        mLocationClient.startLocation();
    }

    /** The camera has settled on a new place: the bikes around it are loaded. */
    @Override
    public void onFinish() {
        // The camera target, not my location, becomes the search centre, so each animated move
        // that passes this callback loads bikes where it ended.
        mLat = mAMap.getCameraPosition().target.latitude;
        mLng = mAMap.getCameraPosition().target.longitude;
        // No load while bikes cannot be tapped or MainActivity reports a bike in use; the camera
        // place is still kept for later use.
        if (!reserveIsClick || main().isUseBike) {
            return;
        }
        // a fleet member sees their own bikes
        if (TextUtils.equals(AppHolder.getInstance().user.getStatus(), "5")) {
            main().getMyBike(mLat + "", mLng + "");
        } else {
            // The argument order differs between the two calls: the presenter takes longitude
            // first, while getMyBike above takes latitude first.
            mPresenter.getAroundBike(mLng, mLat);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers added by addMarkers carry a Bike. Taps on other markers, and any tap while
        // reserveIsClick is false, are consumed and do nothing.
        Bike bike = mBikeMarkers.get(marker);
        if (bike == null || !reserveIsClick) {
            // Returning true consumes the tap, so AMap does not run its default marker handling.
            return true;
        }
        MainActivity main = main();
        // In my-car mode, MainActivity's own request for that imei fills the panel, and no line to
        // the bike is drawn.
        if (main.showMyCar) {
            main.mClickImei = bike.getImei();
            main.hideBicycleInfo();
            showAddress(marker.getPosition(), main.txtBicycleAddressMy);
            main.getMyBikeInfo(bike.getImei());
            return true;
        }
        mClickBike = bike;
        clearRoute();
        // Without a fix, no line, distance or time is shown; the address and panel still follow.
        if (mCurrentLocation != null) {
            mRouteLine = mAMap.addPolyline(new PolylineOptions().add(mCurrentLocation).add(marker.getPosition())
                    .width(10f).color(ContextCompat.getColor(getActivity(), R.color.orange)));
            // The straight-line distance is truncated to whole metres. For example, 400 m shows 5
            // minutes below, and 50 m shows 1 because 50/80 is 0.
            int metres = (int) AMapUtils.calculateLineDistance(mCurrentLocation, marker.getPosition());
            main.tvMainBikeDistance.setText(metres + "米");
            // on foot, about 80 metres a minute
            main.tvMainBikeTime.setText(Math.max(1, metres / 80) + "分钟");
        }
        showAddress(marker.getPosition(), main.txtBicycleAddress);
        main.hideMyBicycleInfo();
        // Only the first tap opens the panel; later taps refresh its contents until a map tap
        // resets the flag.
        if (isFirstClick) {
            isFirstClick = false;
            main.showBicycleInfo();
        }
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes both panels and removes the line, so the next bike tap opens
        // the panel again.
        main().hideBicycleInfo();
        main().hideMyBicycleInfo();
        clearRoute();
        isFirstClick = true;
    }

    /**
     * Markers are removed from the map before the map entries are cleared, so none stays drawn
     * without its entry.
     */
    void clearAllBikes() {
        for (Marker marker : mBikeMarkers.keySet()) {
            marker.remove();
        }
        mBikeMarkers.clear();
    }

    void addMarkers(List<LatLng> latLngs, List<Bike> bikes) {
        // Pairs the lists by index: bikes must have an entry for every index of latLngs. An empty
        // list adds nothing.
        for (int i = 0; i < latLngs.size(); i++) {
            mBikeMarkers.put(mAMap.addMarker(new MarkerOptions().icon(mBikeIcon).position(latLngs.get(i))), bikes.get(i));
        }
    }

    /** The reserved bike alone on the map, its code and address in the reservation panel. */
    void addClickBike() {
        // Requires mClickBike from an earlier bike tap; the marker is kept so clearClickBike can
        // remove it.
        LatLng latLng = new LatLng(mClickBike.getLatitude(), mClickBike.getLongitude());
        mClickMarker = mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_bike_click))));
        main().tvMainReserveImei.setText(mClickBike.getImei());
        // The type is not "1", so the geocoded address goes to the reservation panel.
        queryAddress(new LatLonPoint(latLng.latitude, latLng.longitude), "");
    }

    void clearClickBike() {
        // The check lets this run when no reserved bike is shown, and nulling the field stops the
        // same marker from being removed twice.
        if (mClickMarker != null) {
            mClickMarker.remove();
            mClickMarker = null;
        }
    }

    /** My location's marker. */
    void addCenter() {
        if (mCurrentLocation == null) {
            return;
        }
        // The old marker is removed first, so only one location marker stays on the map.
        if (mCenterMarker != null) {
            mCenterMarker.remove();
        }
        mCenterMarker = mAMap.addMarker(new MarkerOptions().position(mCurrentLocation).icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_center))));
    }

    /** The line to the tapped bike. */
    void clearRoute() {
        if (mRouteLine != null) {
            mRouteLine.remove();
            mRouteLine = null;
        }
    }

    void moveCamera2MyBike(LatLngBounds bounds) {
        // 100 is the padding in pixels between the bounds and the map's edge; with no callback,
        // this move does not reload bikes.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), null);
    }

    /** A ride starts: its trip id is kept, and from here each fix is a point of its route. */
    void unlockDrawLine() {
        // Set first, so fixes from now on are added to the route.
        mUserUse = true;
        mRidePoints = new ArrayList<>();
        if (mCurrentLocation != null) {
            // The known position, if there is one, becomes the route's first point.
            addRidePoint(mCurrentLocation);
        }
        // The response's id is stored as "trip_id", which queryAddress reads at the ride's end to
        // post the trip.
        APIFactory.getApiInstance().userUse(null)
                .compose(RxHelper.<UserUse>handleResult())
                .subscribe(new Subscriber<UserUse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserUse userUse) {
                        // An empty id leaves both the trip id and the start unrecorded.
                        if (TextUtils.isEmpty(userUse.getId())) {
                            return;
                        }
                        Arad.preferences.putString("trip_id", userUse.getId()).flush();
                        // isStart lets the start be recorded once; a restored ride (setUserUse)
                        // clears it as well.
                        if (isStart && mCurrentLocation != null) {
                            isStart = false;
                            // The unlock coordinates are kept in preferences, and the start is
                            // sent with state "1" once its address is found.
                            Arad.preferences.putString("unlock_lat", mCurrentLocation.latitude + "")
                                    .putString("unlock_lng", mCurrentLocation.longitude + "").flush();
                            updateAddress(userUse.getId(), mCurrentLocation, "1");
                        }
                    }
                });
    }

    boolean isUserUse() {
        return mUserUse;
    }

    /** A ride that was on before: its stored points and distance come back, its start is known. */
    void setUserUse() {
        isStart = false;
        mRidePoints = new ArrayList<>();
        mDistance = 0;
        // Rebuilds the route from saved points in the order findAll returns them, summing each
        // segment's length; for points A, B and C the distance is AB plus BC.
        for (RouteSavePoi poi : Arad.db.findAll(RouteSavePoi.class)) {
            LatLng latLng = new LatLng(poi.getLat(), poi.getLng());
            if (!mRidePoints.isEmpty()) {
                mDistance += AMapUtils.calculateLineDistance(mRidePoints.get(mRidePoints.size() - 1), latLng);
            }
            mRidePoints.add(latLng);
        }
        // Creates the line if needed and shows the restored points.
        drawRide();
    }

    /** The ride has ended. */
    void clearLine() {
        // Clearing the flag stops further fixes from extending the route.
        mUserUse = false;
        mRidePoints = new ArrayList<>();
        if (mRideLine != null) {
            mRideLine.remove();
            mRideLine = null;
        }
    }

    /**
     * Adds the segment from the last point to mDistance; for example, fixes 30 m and then 40 m
     * apart give 70. The first point adds nothing.
     */
    private void addRidePoint(LatLng latLng) {
        if (!mRidePoints.isEmpty()) {
            mDistance += AMapUtils.calculateLineDistance(mRidePoints.get(mRidePoints.size() - 1), latLng);
        }
        mRidePoints.add(latLng);
        // Each point is saved as its own row, which is what setUserUse reads back.
        Arad.db.save(new RouteSavePoi(latLng.latitude, latLng.longitude));
        // The whole list is serialized again on every fix, so this write grows with the ride.
        Arad.preferences.putString("routePoint", new Gson().toJson(mRidePoints)).flush();
        drawRide();
    }

    private void drawRide() {
        // The line is created on the first draw and afterwards only has its points replaced.
        if (mRideLine == null) {
            mRideLine = mAMap.addPolyline(new PolylineOptions().width(15f)
                    .color(ContextCompat.getColor(getActivity(), R.color.orange)));
        }
        mRideLine.setPoints(mRidePoints);
    }

    /**
     * The address of a point: "1" is a ride's start when the ride has ended, sent with where it
     * ends; else it is the reserved bike's place.
     */
    void queryAddress(LatLonPoint point, final String type) {
        address(new LatLng(point.getLatitude(), point.getLongitude()), new Action1<String>() {
            @Override
            public void call(final String startAddress) {
                // Any type other than "1" only shows the address in the reservation panel.
                if (!"1".equals(type)) {
                    main().tvMainReservePoi.setText(startAddress);
                    return;
                }
                // The trip id and end position are read when the start address comes back, not
                // when the query was made.
                final String id = Arad.preferences.getString("trip_id");
                final LatLng end = mCurrentLocation;
                // The end address is looked up second, so both addresses are in hand for postTrip.
                address(end, new Action1<String>() {
                    @Override
                    public void call(String endAddress) {
                        // The end point is also sent with state "2" through its own geocoding,
                        // separately from the trip post.
                        updateAddress(id, end, "2");
                        APIFactory.getApiInstance().postTrip(id, startAddress, endAddress)
                                .compose(RxHelper.handleResult())
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                    }
                                }, ignore());
                    }
                });
            }
        });
    }

    /** Sends a ride's start ("1") or end ("2") with its address. */
    private void updateAddress(final String id, final LatLng latLng, final String state) {
        // Geocodes first, then sends the coordinates as strings together with the address.
        address(latLng, new Action1<String>() {
            @Override
            public void call(String address) {
                APIFactory.getApiInstance().updateAddress(id, latLng.latitude + "", latLng.longitude + "", address, "", state)
                        .compose(RxHelper.handleResult())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                            }
                        }, ignore());
            }
        });
    }

    /**
     * Serves as the error action for the posts here: with no error action, RxJava 1 raises
     * OnErrorNotImplementedException when a request fails.
     */
    private static Action1<Throwable> ignore() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
            }
        };
    }

    /**
     * The view is filled later, from the geocoder's callback.
     */
    private void showAddress(LatLng latLng, final TextView view) {
        address(latLng, new Action1<String>() {
            @Override
            public void call(String address) {
                view.setText(address);
            }
        });
    }

    private void address(LatLng latLng, final Action1<String> then) {
        // A new GeocodeSearch for each lookup keeps each result tied to its own callback.
        GeocodeSearch search = new GeocodeSearch(getActivity());
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                then.call(result.getRegeocodeAddress().getFormatAddress());
            }
        });
        // 200 is the search radius in metres around the point, and GeocodeSearch.AMAP marks the
        // input as AMap coordinates.
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
    }
}
