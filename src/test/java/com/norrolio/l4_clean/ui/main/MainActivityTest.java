/*
 * Robolectric tests of the main map screen against the fake backend. The phone's position is
 * injected through the shadow LocationManager, usually just before the screen starts. The tests
 * drive it with buttons, map taps converted from coordinates to screen points, event-bus posts and
 * faked activity results. They check marker counts, panel visibility, started screens, and the
 * backend's calls and records. rider() edits a backend user and logs in. For a screen started
 * while logged out, settled() must be awaited before rider(), or the late answers log the new user
 * out.
 */
package com.norrolio.l4_clean.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.RouteSavePoi;
import com.norrolio.l4_clean.ui.register.Register1Activity;
import com.norrolio.l4_clean.ui.register.Register2Activity;
import com.norrolio.l4_clean.ui.register.Register3Activity;
import com.norrolio.l4_clean.ui.search.SearchActivity;
import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.norrolio.l4_clean.ui.unlock.UnlockingActivity;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.ui.user.UserCenterNotLoginActivity;
import com.norrolio.l4_clean.ui.user.claim.MyClaimListActivity;
import com.norrolio.l4_clean.ui.user.info.UserMessageActivity;
import com.norrolio.l4_clean.ui.user.info.WalletRechargeActivity;
import com.norrolio.l4_clean.util.AppHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.MainRoutes;
import backend.UserRecord;

public class MainActivityTest extends AppTest {

    /** The phone's place, amid the bikes of bikes.json. */
    private static final LatLng HERE = new LatLng(39.9087, 116.3975);
    /**
     * The bike that the tests tap to select and reserve.
     */
    private static final LatLng BIKE1 = new LatLng(39.9107, 116.3985);

    /**
     * Builds a network-provider fix stamped with the current clock and elapsed-realtime time, and
     * hands it to the shadow LocationManager, which reports it to its listeners.
     */
    private static void at(double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    private MainActivity start() {
        // The fix is set before the screen is built, so its first location query already finds
        // HERE.
        at(HERE.latitude, HERE.longitude);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void rider(String mobile, int step, int prepay, String money, String status) {
        UserRecord u = backend.user(mobile);
        u.register_step = step;
        u.prepay = prepay;
        u.money = money;
        u.status = status;
        // An ID number is stored only for users marked as prepaid (prepay 1).
        u.idcard = prepay == 1 ? "110101199003077777" : null;
        login(mobile);
    }

    private static void click(View v) {
        v.performClick();
        // Runs every task queued on the main looper, not only those due within a short delay.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String started(MainActivity m) {
        Intent next = shadowOf(m).getNextStartedActivity();
        // Returns the started class name, or the action for implicit intents such as the
        // permission request, or null when nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    private static AMap map(MainActivity m) {
        return m.mapFragment.getMap();
    }

    private static void tap(MainActivity m, LatLng p) {
        Point pt = map(m).getProjection().toScreenLocation(p);
        View view = m.mapFragment.getView();
        // A down and an up event at the same screen point reach the map as a tap at that place.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pt.x, pt.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pt.x, pt.y, 0));
    }

    /** Waits for the start's requests: a logged-out start's answers log out whoever logs in before they come. */
    private void settled(MainActivity m) {
        waitUntil(() -> map(m).getMarkers().size() == 9 && !backend.calls("user/info").isEmpty());
    }

    private static boolean shown(View v) {
        // A panel counts as shown only when it is visible and not fully transparent.
        return v.getVisibility() == View.VISIBLE && v.getAlpha() > 0;
    }

    @Test
    public void startShowsTheBikesAroundTheConfigTheUpgradeAndTheGpsPrompt() {
        // A config version of "2" is expected to bring up the upgrade dialog with its notes.
        MainRoutes.config(backend).put("version", "2");
        // With GPS switched off, the screen adds its location prompt under the tag "alertDialog".
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity m = start();
        // the eight bikes and my place
        waitUntil(() -> map(m).getMarkers().size() == 9 && m.tvMainBikeMoney.length() > 0);
        // The camera centres on the injected fix.
        assertEquals(HERE.latitude, map(m).getCameraPosition().target.latitude, 1e-9);
        assertEquals("预约后为您保留15分钟", m.tvMainBikeReserve.getText().toString());
        assertEquals("1.00元/30分钟", m.tvMainBikeMoney.getText().toString());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("1.修复已知问题\n2.优化骑行体验", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        DialogFragment gps = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("alertDialog");
        click(((android.support.v7.app.AlertDialog) gps.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The prompt's positive button opens the system location settings, started for a result.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(m).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void scanAndReserveButtonsFollowTheUsersState() {
        MainActivity m = start();
        settled(m);
        // While logged out, both scan and reserve lead to the first registration step.
        click(m.btnScan);
        assertEquals(Register1Activity.class.getName(), started(m));
        click(m.btnMainBikeReserve);
        assertEquals(Register1Activity.class.getName(), started(m));

        // Step 0 without prepay leads to step 2. Step 1 with prepay leads to step 3 for both
        // buttons. Step 2 with a 0.00 balance leads to the wallet recharge screen.
        rider("13900000021", 0, 0, "0.00", "1");
        click(m.btnScan);
        assertEquals(Register2Activity.class.getName(), started(m));
        rider("13900000022", 1, 1, "0.00", "1");
        click(m.btnScan);
        assertEquals(Register3Activity.class.getName(), started(m));
        click(m.btnMainBikeReserve);
        assertEquals(Register3Activity.class.getName(), started(m));
        rider("13900000023", 2, 1, "0.00", "1");
        click(m.btnScan);
        assertEquals(WalletRechargeActivity.class.getName(), started(m));

        rider("13900000024", 2, 1, "5.00", "1");
        click(m.btnScan);
        // With a 5.00 balance but no camera permission, a scan asks for the permission and shows
        // the toast.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(m));
        assertEquals("获取相机权限失败，请到设置-应用-权限管理中，开启相机权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(m.btnScan);
        Intent scan = shadowOf(m).getNextStartedActivity();
        assertEquals(ScanUnlockActivity.class.getName(), scan.getComponent().getClassName());
        // The scan started from the main screen uses key 0, where the help screens use 3.
        assertEquals(0, scan.getIntExtra("key", -1));
    }

    @Test
    public void loginOfARegisteredUserLetsThemReserve() {
        MainActivity m = start();
        settled(m);
        assertEquals(View.VISIBLE, m.tvMainHelp.getVisibility());
        rider("13900000025", 2, 1, "5.00", "1");
        // The login event is posted straight to the bus. It must hide the help entry and set the
        // reserve button's label.
        Arad.bus.post(new EventModel.LoginEvent(AppHolder.getInstance().user));
        assertEquals(View.GONE, m.tvMainHelp.getVisibility());
        assertEquals("预约用车", m.btnMainBikeReserve.getText().toString());
        // the login's own requests reach the server before the next test resets it
        waitUntil(() -> backend.calls("user/currentTrip").size() == 2);
    }

    @Test
    public void aReservationCountsDownAndEndsByCancelOrTimeout() {
        rider("13900000031", 2, 1, "5.00", "1");
        MainActivity m = start();
        waitUntil(() -> map(m).getMarkers().size() == 9);
        tap(m, BIKE1);
        waitUntil(() -> m.txtBicycleAddress.length() > 0);
        assertTrue(shown(m.mLlBicycleInfo));
        // 0.002° of latitude is about 222 m and 0.001° of longitude at 39.9° is about 85 m;
        // together they give roughly 238 m, the distance shown.
        assertEquals("238米", m.tvMainBikeDistance.getText().toString());
        assertEquals("2分钟", m.tvMainBikeTime.getText().toString());

        click(m.btnMainBikeReserve);
        waitUntil(() -> m.tvMainReserveTime.length() > 0 && m.tvMainReservePoi.length() > 0);
        // The countdown reads mm:ss and starts at 15:00 or just under it.
        assertTrue(m.tvMainReserveTime.getText().toString().matches("1[45]:\\d\\d"));
        assertEquals("1000000001", m.tvMainReserveImei.getText().toString());
        // During a reservation the map keeps only two markers.
        assertEquals(2, map(m).getMarkers().size());
        idleFor(60_000);
        // After one simulated minute, the countdown has dropped into 14 or 13 minutes.
        assertTrue(m.tvMainReserveTime.getText().toString().matches("1[34]:\\d\\d"));

        Backend.Handler cancel = refuse("reserve/clear", "取消失败");
        click(m.findViewById(R.id.tv_main_reserve_cancle));
        waitUntil(() -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed cancel must still hide the progress view.
        assertEquals(View.GONE, m.findViewById(R.id.base_progress).getVisibility());
        backend.route("reserve/clear", cancel);
        // The car-list call count is taken first, so a reload after the successful cancel can be
        // detected.
        int loads = backend.calls("device/carlist2").size();
        click(m.findViewById(R.id.tv_main_reserve_cancle));
        waitUntil(() -> backend.calls("device/carlist2").size() > loads && map(m).getMarkers().size() == 9);
        // Gives the panels time to hide before their visibility is checked.
        idleFor(500);
        assertTrue(MainRoutes.reservations(backend).isEmpty());
        assertTrue(!shown(m.llMainReserve) && !shown(m.mLlBicycleInfo));

        tap(m, BIKE1);
        click(m.btnMainBikeReserve);
        waitUntil(() -> !MainRoutes.reservations(backend).isEmpty() && m.tvMainReserveTime.length() > 0);
        // Advancing 15 minutes lets the reservation time out. The server then drops it and the
        // timeout toast appears.
        idleFor(15 * 60_000);
        waitUntil(() -> MainRoutes.reservations(backend).isEmpty());
        assertTrue(ShadowToast.showedToast("您的预约超时，请重新预约"));
    }

    @Test
    public void aRideShowsItsPanelAndItsLockStoresTheDistance() {
        rider("13900000041", 2, 1, "5.00", "1");
        MainActivity m = start();
        waitUntil(() -> map(m).getMarkers().size() == 9);
        // The unlock screen for bike 1000000003 starts the ride that the main screen then picks
        // up.
        UnlockingActivity unlocking = Robolectric.buildActivity(UnlockingActivity.class,
                new Intent().putExtra("imei", "1000000003")).setup().get();
        waitUntil(() -> "开锁成功".contentEquals(unlocking.getmTitle().getText()));
        idleFor(2000);
        waitUntil(() -> m.isUseBike && Arad.preferences.getString("unlock_lat") != null);
        // the ride's first tick shows its fare
        waitUntil(() -> "1.00".contentEquals(m.tvMainUseMoney.getText()));
        assertEquals(View.VISIBLE, m.llMainUse.getVisibility());
        assertEquals(View.INVISIBLE, m.btnScan.getVisibility());
        assertEquals("1000000003", m.tvMainUseImei.getText().toString());
        // The stored trip id is the backend's first trip.
        assertEquals(backend.trips().get(0).get("id"), Arad.preferences.getString("trip_id"));

        // Each move is 0.001° north of the last, about 111 m, so two moves from HERE add up to 222
        // m.
        at(39.9097, 116.3975);
        idleFor(2000);
        at(39.9107, 116.3975);
        // the ride's timer shows the distance of the new fixes at its next tick
        waitUntil(() -> "222".contentEquals(m.tvMainUseDistance.getText()));
        assertEquals(3, Arad.db.findAll(RouteSavePoi.class).size());

        // Closing the lock on the backend ends the ride. The ride panel hides, my-bike shows, and
        // the distance is stored.
        backend.closeLock("1000000003");
        waitUntil(() -> !m.isUseBike);
        assertEquals(View.GONE, m.llMainUse.getVisibility());
        assertEquals(View.VISIBLE, m.rlMyBike.getVisibility());
        assertEquals("222", Arad.preferences.getString("tolDistance"));
        // After the lock, the trip is saved and an address lookup with state 2 is sent; the trip's
        // addresses and locked latitude come from the last fix.
        waitUntil(() -> !backend.calls("user/settrip").isEmpty()
                && backend.calls("user/address").stream().anyMatch(c -> "2".equals(c.param("state"))));
        Map<String, Object> trip = backend.trips().get(0);
        assertEquals("北京市东城区东长安街天安门附近", trip.get("unlock_addre"));
        assertEquals("北京市东城区东长安街天安门附近", trip.get("locked_addre"));
        assertEquals("39.9107", trip.get("locked_lat"));

        // the next ride's first tick asks the fare of the new trip
        int fares = backend.calls("user/getTripPrice").size();
        UnlockingActivity next = Robolectric.buildActivity(UnlockingActivity.class,
                new Intent().putExtra("imei", "1000000004")).setup().get();
        waitUntil(() -> "开锁成功".contentEquals(next.getmTitle().getText()));
        idleFor(2000);
        waitUntil(() -> m.isUseBike && backend.calls("user/getTripPrice").size() > fares);
        // The new ride's fare request uses the second trip's id.
        assertEquals(backend.trips().get(1).get("id"), backend.calls("user/getTripPrice").get(fares).param("id"));
    }

    @Test
    public void aLateFirstFixShowsTheBikesAroundIt() {
        // Adds a copy of bike 1 at 0,0, so a query made there finds just that bike.
        Map<String, Object> far = new HashMap<>(backend.bikes().get("1000000001"));
        far.put("imei", "1000000099");
        far.put("latitude", 0.0);
        far.put("longitude", 0.0);
        backend.bikes().put("1000000099", far);
        // Started without a fix, so the screen's first bike query goes out at 0,0.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // no fix yet: the start asks for the bikes at 0,0
        waitUntil(() -> map(m).getMarkers().size() == 1);
        at(HERE.latitude, HERE.longitude);
        waitUntil(() -> map(m).getMarkers().size() == 9);
        assertEquals(HERE.latitude, map(m).getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void startShowsTheReservationOrTheRideTheServerHas() {
        rider("13900000051", 2, 1, "5.00", "1");
        // The bike is reserved on the server before the screen starts; the start must restore the
        // reservation panel.
        APIFactory.getApiInstance().reserveBike("1000000002").toBlocking().first();
        MainActivity reserved = start();
        waitUntil(() -> reserved.tvMainReservePoi.length() > 0 && reserved.tvMainReserveTime.length() > 0);
        assertEquals("1000000002", reserved.tvMainReserveImei.getText().toString());
        assertTrue(shown(reserved.llMainReserve));
        assertTrue(reserved.tvMainReserveTime.getText().toString().matches("1[45]:\\d\\d"));

        rider("13900000052", 2, 1, "5.00", "1");
        // A ride is started on the server before the screen starts; the start must show the ride
        // panel and its fare.
        APIFactory.getApiInstance().scanUnlock("1000000004").toBlocking().first();
        ActivityController<MainActivity> ride = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity riding = ride.get();
        waitUntil(() -> riding.tvMainUseMoney.length() > 0);
        assertEquals("1.00", riding.tvMainUseMoney.getText().toString());
        assertEquals("1000000004", riding.tvMainUseImei.getText().toString());
        assertEquals(View.VISIBLE, riding.llMainUse.getVisibility());

        // the ride's timer ends with its screen
        ride.destroy();
        // Writes a sentinel text and waits 1.5 s of real time; the text staying unchanged shows
        // the timer no longer updates it.
        riding.tvMainUseTime.setText("gone");
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals("gone", riding.tvMainUseTime.getText().toString());
    }

    @Test
    public void aFleetMemberSeesAndLocksTheirOwnBikes() {
        rider("13900000061", 2, 1, "500.00", "1");
        for (String imei : new String[]{"1000000005", "1000000006"}) {
            // Claims bikes 1000000005 and 1000000006 for this user before setting the user's
            // status to "5".
            APIFactory.getApiInstance().postJoin(imei, "张三", "110101199003077777", "a", "b", "c", false).toBlocking().first();
        }
        backend.user("13900000061").status = "5"; // the fleet's review has passed
        login("13900000061");
        MainActivity m = start();
        waitUntil(() -> map(m).getMarkers().size() == 9);
        // For this fleet member, my-bike opens the claim list.
        click(m.rlMyBike);
        assertEquals(MyClaimListActivity.class.getName(), started(m));

        click(m.rlMyLocation);
        waitUntil(() -> m.showMyCar && map(m).getMarkers().size() == 3);
        assertTrue(map(m).getCameraZoom() > 10);
        // The tap lands on bike 1000000005, which the clicked-imei assert confirms.
        tap(m, new LatLng(39.9127, 116.4005));
        waitUntil(() -> m.tvMainBikeMyMoney.length() > 0 && m.txtBicycleAddressMy.length() > 0 && shown(m.llMyBikeInfo));
        assertEquals("1000000005", m.mClickImei);

        // Each tap toggles the lock: the bike's backend status becomes "5", then back to "0", and
        // the label changes with it.
        click(m.tvMainBikeMyLock);
        waitUntil(() -> "解除锁定".contentEquals(m.tvMainBikeMyLock.getText()));
        assertEquals("5", backend.bikes().get("1000000005").get("status"));
        click(m.tvMainBikeMyLock);
        waitUntil(() -> "锁定车辆".contentEquals(m.tvMainBikeMyLock.getText()));
        assertEquals("0", backend.bikes().get("1000000005").get("status"));
        click(m.rlMyBike);
        // This press of my-bike starts no screen.
        assertNull(started(m));
    }

    @Test
    public void searchFindsAPlaceAndThePickMovesTheMap() {
        rider("13900000071", 2, 1, "5.00", "1");
        Map<String, Object> home = new HashMap<>();
        home.put("title", "家");
        home.put("address", "北京市东城区王府井大街");
        home.put("lat", "39.9142");
        home.put("lng", "116.4103");
        List<Map<String, Object>> addresses = new ArrayList<>();
        addresses.add(home);
        // The saved addresses are kept by mobile; this user has one entry.
        backend.<Map<String, List<Map<String, Object>>>>state("addresses", HashMap::new).put("13900000071", addresses);
        MainActivity m = start();
        settled(m);
        click(m.findViewById(R.id.iv_main_toolbar_right));
        Intent asked = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), asked.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked).setup().get();
        TextView position = search.findViewById(R.id.tv_search_my_position);
        waitUntil(() -> position.length() > 0 && search.findViewById(R.id.rl_usually_address1).getVisibility() == View.VISIBLE);
        assertEquals("我的位置：北京市东城区东长安街天安门附近", position.getText().toString());
        ((TextView) search.findViewById(R.id.et_search_bar)).setText("天安门");
        click(search.findViewById(R.id.tv_search_bar));
        android.support.v7.widget.RecyclerView results = search.findViewById(R.id.rv_search);
        waitUntil(() -> results.getChildCount() == 2);
        results.getChildAt(1).performClick();
        // Choosing the second result returns code 2 with the place's coordinates.
        assertEquals(2, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals(39.9032, picked.getDoubleExtra("lat", 0), 1e-9);

        int loads = backend.calls("device/carlist2").size();
        // The returned place moves the camera there at zoom 18 and reloads the bikes with that
        // latitude.
        shadowOf(m).receiveResult(asked, 2, picked);
        assertEquals(39.9032, map(m).getCameraPosition().target.latitude, 1e-9);
        assertEquals(18f, map(m).getCameraPosition().zoom, 0f);
        waitUntil(() -> backend.calls("device/carlist2").size() > loads);
        assertEquals("39.9032", backend.calls("device/carlist2").get(loads).param("Lat"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, asked).setup().get();
        android.view.ViewGroup history = again.findViewById(R.id.ll_search_history);
        // A new search screen lists the earlier search first in its history; clearing it removes
        // every entry.
        assertEquals("天安门广场", ((TextView) history.getChildAt(0)).getText().toString());
        click(again.findViewById(R.id.tv_search_history_clear));
        assertEquals(0, history.getChildCount());
        waitUntil(() -> again.findViewById(R.id.rl_usually_address1).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.rl_usually_address1));
        // The saved-address row returns its longitude under "lon".
        assertEquals(116.4103, shadowOf(again).getResultIntent().getDoubleExtra("lon", 0), 1e-9);
    }

    @Test
    public void toolbarOpensTheUserScreensBackTwiceExitsAndNetworkLossIsTold() {
        MainActivity m = start();
        settled(m);
        click(m.findViewById(R.id.iv_main_toolbar_left));
        // While logged out, both toolbar icons open the logged-out user centre.
        assertEquals(UserCenterNotLoginActivity.class.getName(), started(m));
        click(m.findViewById(R.id.iv_main_toolbar_message));
        assertEquals(UserCenterNotLoginActivity.class.getName(), started(m));
        rider("13900000081", 2, 1, "5.00", "1");
        click(m.findViewById(R.id.iv_main_toolbar_left));
        assertEquals(UserCenterAlreadyLoginActivity.class.getName(), started(m));
        click(m.findViewById(R.id.iv_main_toolbar_message));
        assertEquals(UserMessageActivity.class.getName(), started(m));

        ConnectivityManager cm = (ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast brings the unavailable-network toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        m.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back only shows the press-again toast.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // The check turns System.exit into an exception carrying its status. checkPermission is
        // left empty so the old manager can be put back in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second Back within 2 s exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen is finishing by the time exit is called.
        assertTrue(m.isFinishing());
    }
}
