/*
 * Puts a GPS fix at the given or default position and starts the manifest's launcher activity
 * through Robolectric. It then lets the paused main looper run for about three seconds so that
 * server answers and timers take effect. Finally it walks the visible view tree, printing
 * non-empty texts, map summaries, open dialogs and the latest toast.
 */
package com.norrolio.l4_clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (not a test): mvn -B -q test -Dtest=StartApp [-Dstart=lat,lng]
 * The host's part only: starts the server stand-in, puts the phone at lat,lng, launches the app
 * as the system does at a tap on its icon (L4Application, then the manifest's launcher
 * activity) and prints the texts the screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The property reads "lat,lng": for example, -Dstart=31.23,121.47 gives latitude 31.23 and
        // longitude 121.47. A value without a comma leaves at[1] out of range.
        String[] at = System.getProperty("start", "39.9087,116.3975").split(",");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(at[0]));
        here.setLongitude(Double.parseDouble(at[1]));
        // The fix is stamped with the current time so it looks fresh to code that reads it.
        here.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        // The launcher activity's class is looked up by name from the manifest's launch intent and
        // built with that same intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // Each pass moves the looper clock on by 100 ms, and the sleep gives background threads
        // real time to answer. About three seconds of wall time covers about sixty passes.
        while (System.currentTimeMillis() < end) {
            idleFor(100);
            Thread.sleep(50);
        }

        StringBuilder out = new StringBuilder("server stand-in: " + backend.url() + "\nscreen: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        // getShownDialogs also lists dialogs that have since been dismissed, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("dialog:\n");
                texts(dialog.getWindow().getDecorView(), out);
            }
        }
        // Only the most recent toast is available, so earlier ones are not printed.
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden or fully transparent view is skipped together with all of its children.
        if (!view.isShown() || view.getAlpha() == 0) {
            return;
        }
        // For a map, the marker count and the camera target are printed; the camera part is left
        // out when the target is null.
        if (view instanceof MapView) {
            AMap map = ((MapView) view).getMap();
            LatLng camera = map.getCameraPosition().target;
            out.append("  [map: ").append(map.getMarkers().size()).append(" markers")
                    .append(camera == null ? "" : ", camera at " + camera.latitude + "," + camera.longitude).append("]\n");
        }
        // Buttons and edit fields are TextViews too, so their labels and typed text are printed;
        // empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in layout order, so the output follows the view tree depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
