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
        backend.user(mobile).money = "1000.00";
        login(mobile);
        for (String bike : bikes) {
            APIFactory.getApiInstance().postJoin(bike, "李四", "11010519491231002X", "a", "b", "c",
                    bike.endsWith("2")).toBlocking().first();
        }
        return backend.user(mobile);
    }

    private void trip(String imei, UserRecord rider, String seconds, String amount) {
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("imei", imei);
        trip.put("user_id", rider.id);
        trip.put("unlock_time", 1500000000);
        trip.put("unlock_addre", "天安门");
        trip.put("total_time", seconds);
        trip.put("amount", amount);
        backend.trips().add(trip);
    }

    private RecyclerView list(android.app.Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        waitUntil(() -> row(rv, 0) != null && rv.getChildCount() == rows);
        return rv;
    }

    /** Row i of the list, laid out as it is now. */
    private View row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void custodySubmitsTheSelectedBikesAndReloads() {
        owner("13800000032", "1000000001", "1000000002", "1000000003");
        MyCarHostActivity host = Robolectric.buildActivity(MyCarHostActivity.class).setup().get();
        RecyclerView rv = list(host, R.id.rv_my_claim, 3);
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.cb_my_host_choose).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.tv_my_host_status).getVisibility());

        row(rv, 0).findViewById(R.id.rl_my_claim).performClick();
        row(rv, 1).findViewById(R.id.rl_my_claim).performClick();
        row(rv, 2).findViewById(R.id.rl_my_claim).performClick();
        idleFor(10);
        assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.cb_my_host_choose)).isChecked());
        host.findViewById(R.id.tv_my_car_host_submit).performClick();
        waitUntil(() -> backend.calls("Agent/deviceList").size() == 2);
        assertEquals("1000000001,1000000003", backend.calls("Agent/tuoguan").get(0).param("imei"));
        waitUntil(() -> row(rv, 0).findViewById(R.id.cb_my_host_choose).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.tv_my_host_status).getVisibility());
    }
}
