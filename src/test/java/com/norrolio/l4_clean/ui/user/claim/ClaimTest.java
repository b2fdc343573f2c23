/*
 * Drives the owner screens for claimed bikes under Robolectric against the in-process backend that
 * AppTest provides. Each test first seeds backend state: an owner who joined some bikes, trips
 * ridden on those bikes, or a verified flag. It then builds the activity, waits for its
 * RecyclerView to fill, and checks row texts, clicks, started intents and the calls the backend
 * recorded. The row helper forces a layout pass so that children exist, and list keeps polling it
 * until the expected count is shown.
 */
package com.norrolio.l4_clean.ui.user.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.UserRecord;

public class ClaimTest extends AppTest {

    /** A fleet member who has joined with these bikes (custody when trusted). */
    private UserRecord owner(String mobile, String... bikes) {
        // The balance is set before login, so the logged-in user already holds it.
        backend.user(mobile).money = "1000.00";
        login(mobile);
        for (String bike : bikes) {
            // Each join blocks until the API answers, so all bikes are joined before any screen
            // loads. The last argument is true only for numbers ending in "2", so here just
            // "1000000002" joins with the flag set.
            APIFactory.getApiInstance().postJoin(bike, "李四", "11010519491231002X", "a", "b", "c",
                    bike.endsWith("2")).toBlocking().first();
        }
        return backend.user(mobile);
    }

    /**
     * Passes seconds and amount on as strings; unlock time and place are the same for every trip.
     */
    private void trip(String imei, UserRecord rider, String seconds, String amount) {
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("imei", imei);
        trip.put("unlock_time", 1500000000);
        trip.put("unlock_addre", "天安门");
        trip.put("total_time", seconds);
        trip.put("amount", amount);
        backend.finishTrip(rider, trip);
    }

    private RecyclerView list(android.app.Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Calling row inside the condition lays the list out again on each poll, so the child
        // count tracks the adapter's current data.
        waitUntil(() -> row(rv, 0) != null && rv.getChildCount() == rows);
        return rv;
    }

    /** Row i of the list, laid out as it is now. */
    private View row(RecyclerView rv, int i) {
        // A fixed 1000x2000 layout makes the RecyclerView bind children for the current adapter
        // contents without waiting for a drawn frame.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void claimedBikesShowTotalsAndOpenTheirIncome() {
        UserRecord owner = owner("13800000031", "1000000001", "1000000002");
        // Claims are keyed by owner id and then by bike number; only bike 002 is marked verified.
        Map<String, Map<String, Map<String, String>>> claims = backend.state("claims", LinkedHashMap::new);
        claims.get(owner.id).get("1000000002").put("verified", "1");
        UserRecord rider = backend.user("13900000031");
        rider.truename = "张三";
        // Totals come out as 5400 + 1800 = 7200 s, which is 2 hours, and 3.00 + 1.50 = 4.50.
        trip("1000000001", rider, "5400", "3.00");
        trip("1000000002", rider, "1800", "1.50");

        MyClaimListActivity claimList = Robolectric.buildActivity(MyClaimListActivity.class).setup().get();
        // Three rows: the totals header at 0, then one per bike in join order.
        RecyclerView rv = list(claimList, R.id.rv_my_claim, 3);
        waitUntil(() -> text(rv.getChildAt(0), R.id.tv_my_claim_tolD).length() > 0);
        assertEquals("车辆消费总额：4.50元", text(rv.getChildAt(0), R.id.tv_my_claim_tolD));
        assertEquals("累计骑行时间：2小时", text(rv.getChildAt(0), R.id.tv_my_claim_tolT));
        assertEquals("1000000001", text(rv.getChildAt(1), R.id.tv_my_claim_imei));
        assertEquals("未审核", text(rv.getChildAt(1), R.id.tv_my_claim_shenhe));
        assertEquals("已审核", text(rv.getChildAt(2), R.id.tv_my_claim_shenhe));

        // Row 2 is bike 002; its click starts the detail screen with that imei, and the captured
        // intent is fed into a new activity.
        rv.getChildAt(2).findViewById(R.id.rl_my_claim).performClick();
        Intent detail = shadowOf(claimList).getNextStartedActivity();
        assertEquals("1000000002", detail.getStringExtra("imei"));
        MyCarDetailActivity car = Robolectric.buildActivity(MyCarDetailActivity.class, detail).setup().get();
        // Only bike 002's trip is listed: 1800 s shows as 30 minutes, with its 1.50 as income.
        RecyclerView rows = list(car, R.id.rv_user_travel, 1);
        assertEquals("张三使用了我的单车", text(rows.getChildAt(0), R.id.tv_my_car_item_who));
        assertEquals("骑行时间：30分钟", text(rows.getChildAt(0), R.id.tv_my_car_item_use_time));
        assertEquals("我的收入：1.50元", text(rows.getChildAt(0), R.id.tv_my_car_item_money));

        trip("1000000002", rider, "600", "0.50");
        // the paused clock would never end the header's scroll: let it jump
        car.travelPtr.setDurationToClose(0);
        car.travelPtr.setDurationToCloseHeader(0);
        // A pull-to-refresh with the new 600 s trip must grow the list to two rows.
        car.travelPtr.autoRefresh(true);
        list(car, R.id.rv_user_travel, 2);
    }

    @Test
    public void custodySubmitsTheSelectedBikesAndReloads() {
        // Bike 002 joins with the flag set; 001 and 003 join without it.
        owner("13800000032", "1000000001", "1000000002", "1000000003");
        MyCarHostActivity host = Robolectric.buildActivity(MyCarHostActivity.class).setup().get();
        RecyclerView rv = list(host, R.id.rv_my_claim, 3);
        // Row 1, the bike joined with the flag, shows no checkbox.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.cb_my_host_choose).getVisibility());

        // All three rows are clicked, yet only the two rows with checkboxes can be selected.
        row(rv, 0).findViewById(R.id.rl_my_claim).performClick();
        row(rv, 1).findViewById(R.id.rl_my_claim).performClick();
        row(rv, 2).findViewById(R.id.rl_my_claim).performClick();
        idleFor(10);
        assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.cb_my_host_choose)).isChecked());
        host.findViewById(R.id.tv_my_car_host_submit).performClick();
        // The second deviceList call is the reload that follows the submit.
        waitUntil(() -> backend.calls("Agent/deviceList").size() == 2);
        // The imei parameter joins the selected bikes with commas in row order and leaves out 002.
        assertEquals("1000000001,1000000003", backend.calls("Agent/tuoguan").get(0).param("imei"));
        // After the reload, row 0 loses its checkbox and row 2 shows its status.
        waitUntil(() -> row(rv, 0).findViewById(R.id.cb_my_host_choose).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.tv_my_host_status).getVisibility());
    }
}
