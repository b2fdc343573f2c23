/*
 * Tests the two screens shown after a ride. The details test saves route points to Arad.db and
 * checks what the map draws from them. A single point draws nothing; three points draw a
 * three-point line, markers at the first and last point, and a camera on the last point. The share
 * test uses a shadow of ShareUtil that records each platform before running the real share. It
 * taps each of the four share items, and every share fails.
 */
package com.norrolio.l4_clean.ui.cycling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.norrolio.arad.Arad;
import com.norrolio.l2_shareutil.ShareUtil;
import com.norrolio.l2_shareutil.share.ShareListener;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.RouteSavePoi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

public class CyclingTest extends AppTest {

    /** Notes the platform of each share, then lets the stand-in answer. */
    @Implements(ShareUtil.class)
    public static class ShadowShareUtil {
        /**
         * The list is static, so it outlives one test; the share test clears it before counting.
         */
        static final List<Integer> platforms = new ArrayList<>();

        @Implementation
        protected static void shareMedia(Activity a, int platform, String title, String summary,
                                         String url, String thumb, ShareListener listener) {
            platforms.add(platform);
            // The reflector's direct call runs the real ShareUtil.shareMedia instead of
            // re-entering this shadow, so the share goes on as usual once recorded.
            reflector(ShareUtilReflector.class).shareMedia(a, platform, title, summary, url, thumb, listener);
        }
    }

    @ForType(ShareUtil.class)
    interface ShareUtilReflector {
        @Static
        @Direct
        void shareMedia(Activity a, int platform, String title, String summary, String url, String thumb, ShareListener listener);
    }

    private static CyclingDetailsActivity details() {
        return Robolectric.buildActivity(CyclingDetailsActivity.class, new Intent().putExtra("distance", "2.5")
                .putExtra("time", "2").putExtra("paitan", "0.54").putExtra("haoneng", "2.00")).setup().get();
    }

    @Test
    public void detailsShowTheRideAndItsStoredRoute() {
        // With this single point, the first details screen draws no line and no markers.
        Arad.db.save(new RouteSavePoi(39.9001, 116.3901));
        AMap lone = details().mapContainer.getMap();
        assertEquals(0, lone.getPolylines().size());
        assertEquals(0, lone.getMarkers().size());

        // The two further points are added to the first, so the second screen reads three.
        Arad.db.save(new RouteSavePoi(39.9002, 116.3902));
        Arad.db.save(new RouteSavePoi(39.9003, 116.3903));
        CyclingDetailsActivity a = details();
        assertEquals("2.5", a.tvCyclingDetailsDistance.getText().toString());
        assertEquals("2", a.tvCyclingDetailsTime.getText().toString());
        assertEquals("0.54", a.tvCyclingDetailsG.getText().toString());
        assertEquals("2.00", a.tvCyclingDetailsKCal.getText().toString());
        AMap map = a.mapContainer.getMap();
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(3, line.size());
        // The middle point is the second one saved, so the line follows save order.
        assertEquals(39.9002, line.get(1).latitude, 1e-9);
        assertEquals(2, map.getMarkers().size());
        // The first marker sits on the first saved point and the second on the last.
        assertEquals(39.9001, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(116.3903, map.getMarkers().get(1).getPosition().longitude, 1e-9);
        assertEquals(39.9003, map.getCameraTarget().latitude, 1e-9);
        assertEquals(18f, map.getCameraZoom(), 0f);
    }

    @Test
    @Config(shadows = ShadowShareUtil.class)
    public void eachShareItemSharesToItsPlatformAndFails() {
        login("13800000074");
        // The result screen gets a trip id, an amount and a total time of 60 s through its extras.
        CyclingResultActivity a = Robolectric.buildActivity(CyclingResultActivity.class, new Intent()
                .putExtra("id", "1").putExtra("amount", "1.00").putExtra("total_time", "60")).setup().get();
        View progress = a.findViewById(R.id.base_progress);
        // The test waits until the screen has reported the share end and hidden its spinner before
        // it starts tapping.
        waitUntil(() -> !backend.calls("misc/shareend").isEmpty() && progress.getVisibility() == View.GONE);
        // Clearing the list makes it count only the four shares started below.
        ShadowShareUtil.platforms.clear();
        for (int i = 0; i < 4; i++) {
            a.findViewById(R.id.ll_cycling_result_share).performClick();
            // Idling lets the dialog show and lets the debouncing listener accept the next tap.
            idleFor(10);
            DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("shareDialog");
            ((ViewGroup) dialog.getView()).getChildAt(i).performClick();
            idleFor(10);
            // Each failed share shows "分享失败", hides the spinner and removes the dialog, so every
            // pass starts from the same state.
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, progress.getVisibility());
            assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("shareDialog"));
        }
        assertEquals(Arrays.asList(3, 1, 4, 2), ShadowShareUtil.platforms);
    }
}
