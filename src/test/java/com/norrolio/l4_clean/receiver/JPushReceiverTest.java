/*
 * Ends rides through server pushes. When the backend closes a lock it sends a push, and the app
 * turns that push into a Lock event on Arad.bus and a started CyclingResultActivity. The tests
 * check the figures that screen shows and the parameters of the calls it makes. They also check
 * that unlock success and unlock failure pushes reach UnlockingActivity. The test object joins the
 * bus only inside ride, counting Lock events in locks.
 */
package com.norrolio.l4_clean.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.ui.cycling.CyclingDetailsActivity;
import com.norrolio.l4_clean.ui.cycling.CyclingResultActivity;
import com.norrolio.l4_clean.ui.unlock.UnlockingActivity;
import com.norrolio.l4_clean.ui.user.info.MoneyDetailsActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Call;

public class JPushReceiverTest extends AppTest {

    /**
     * All three tests use this bike, and AppTest resets the backend before each test.
     */
    private static final String BIKE = "1000000003";
    private int locks;

    /**
     * ride waits for this counter to reach 1, so this handler is how the test learns that the lock
     * push arrived.
     */
    @Subscribe
    public void onEvent(EventModel.Lock event) {
        locks++;
    }

    /** Rides BIKE for 150 s as mobile's user, then closes its lock; the intent the push starts. */
    private Intent ride(String mobile) {
        login(mobile);
        // A balance of 5.00 covers the fare; after the 1.00 charge the result screen shows 4.00.
        backend.user(mobile).money = "5.00";
        APIFactory.getApiInstance().scanUnlock(BIKE).toBlocking().first();
        // Moving the unlock time 150 s into the past gives the ride a length: the result screen
        // then shows "2分钟", and the details screen gets "2".
        backend.currentTrip(backend.user(mobile)).put("unlock_time", System.currentTimeMillis() / 1000 - 150);
        // The test registers only after the unlock, so the single Lock event counted is the one
        // from closeLock. Unregistering keeps this object off the bus for later tests.
        Arad.bus.register(this);
        backend.closeLock(BIKE);
        waitUntil(() -> locks == 1);
        Arad.bus.unregister(this);
        // The push starts the activity from the application, so the intent is read from the
        // application's shadow, not from an activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private CyclingResultActivity result(Intent started) {
        assertEquals(CyclingResultActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity outside an activity needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        CyclingResultActivity a = Robolectric.buildActivity(CyclingResultActivity.class, started).setup().get();
        // The test waits until the screen has posted the trip data once and hidden its spinner, so
        // the checks see finished values.
        waitUntil(() -> backend.calls("user/saveDetailTripData").size() == 1
                && a.findViewById(R.id.base_progress).getVisibility() == View.GONE);
        return a;
    }

    private static String text(CyclingResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rideEndedByTheServerShowsItsResult() {
        // A stored distance of 2500 shows up as 2.5 in both consume and saveDetailTripData, and
        // again in the user's total_juli.
        Arad.preferences.putString("tolDistance", "2500").flush();
        Intent started = ride("13800000071");
        String id = backend.trips().get(0).get("id").toString();
        // The id extra must be the id of the trip the backend recorded.
        assertEquals(id, started.getStringExtra("id"));
        CyclingResultActivity a = result(started);
        waitUntil(() -> text(a, R.id.tv_cycling_result_over).length() > 0);
        assertEquals("1.00", text(a, R.id.tv_cycling_result_money));
        assertEquals("2分钟", text(a, R.id.tv_cycling_result_time));
        assertEquals("余额4.00元", text(a, R.id.tv_cycling_result_over));
        // Closing the lock puts the bike back to status "0".
        assertEquals("0", backend.bikes().get(BIKE).get("status"));
        Call consume = backend.calls("user/consume").get(0);
        assertEquals(id, consume.param("id"));
        assertEquals("2.5", consume.param("juli"));
        assertEquals("0.54", consume.param("paitan"));
        assertEquals("2.00", consume.param("haoneng"));
        assertEquals("2.5", backend.user("13800000071").total_juli);
        assertEquals("2.5", backend.calls("user/saveDetailTripData").get(0).param("juli"));

        a.findViewById(R.id.ll_cycling_result_details).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(CyclingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2.5", details.getStringExtra("distance"));
        assertEquals("2", details.getStringExtra("time"));
        // Idling 10 ms lets the debouncing listener accept the next click.
        idleFor(10);
        a.findViewById(R.id.ll_cycling_result_money).performClick();
        assertEquals(MoneyDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoStoredDistanceAllThreeAreZero() {
        result(ride("13800000072"));
        Call post = backend.calls("user/saveDetailTripData").get(0);
        assertEquals("0.0", post.param("juli"));
        assertEquals("0.0", post.param("paitan"));
        assertEquals("0.0", post.param("haoneng"));
    }

    @Test
    public void unlockPushesReachTheUnlockingScreen() {
        login("13800000073");
        UnlockingActivity ok = Robolectric.buildActivity(UnlockingActivity.class,
                new Intent().putExtra("imei", BIKE)).setup().get();
        // A successful unlock sets the title and stores the bike as the one in use.
        waitUntil(() -> "开锁成功".contentEquals(ok.getmTitle().getText()));
        assertEquals(BIKE, Arad.preferences.getString("useImei"));
        // Closing the lock frees the bike for the failing attempt that follows.
        backend.closeLock(BIKE);

        // After a failed unlock the screen finishes with a toast, and the bike keeps status "0".
        backend.failNextUnlock(BIKE);
        UnlockingActivity failed = Robolectric.buildActivity(UnlockingActivity.class,
                new Intent().putExtra("imei", BIKE)).setup().get();
        waitUntil(failed::isFinishing);
        assertEquals("开锁失败，请重新开锁", ShadowToast.getTextOfLatestToast());
        assertEquals("0", backend.bikes().get(BIKE).get("status"));
    }
}
