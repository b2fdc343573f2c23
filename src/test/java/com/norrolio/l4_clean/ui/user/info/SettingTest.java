/*
 * Exercises the settings screen: the cache size and cache clearing, rows that open web pages and
 * the address list, and logout. Logout must be refused while a reservation or ride is active and
 * must otherwise clear the session. flag reads the screen's private boolean state by reflection so
 * a test can wait until a background check has finished. SignOuts records SignOutEvent posts.
 */
package com.norrolio.l4_clean.ui.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.ui.user.UserCenterNotLoginActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.AppHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTest {

    static final String MOBILE = ProfileTest.MOBILE;

    public static class SignOuts {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(EventModel.SignOutEvent e) {
            got.add(e);
        }
    }

    static SettingActivity settings() {
        return ProfileTest.start(SettingActivity.class);
    }

    /**
     * A missing or unreadable field fails the test with an AssertionError instead of a checked
     * exception.
     */
    static boolean flag(SettingActivity s, String name) {
        try {
            Field f = SettingActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.getBoolean(s);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // Written before the screen is built, so its size readout includes the file: 2048 bytes is
        // 2048 / 1024 = 2.00KB.
        File cached = new File(Arad.app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity s = settings();
        TextView size = s.findViewById(R.id.tv_setting_clean_cache_num);
        assertEquals("2.00KB", size.getText().toString());
        // The row opens a confirm dialog; its positive button clears the cache, which resets the
        // label to 0KB and deletes the file.
        s.findViewById(R.id.rl_setting_clean_cache).performClick();
        idleFor(10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "0KB".contentEquals(size.getText()));
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertTrue(!cached.exists());
    }

    @Test
    public void rowsOpenTheirPages() {
        login(MOBILE);
        SettingActivity s = settings();
        // Each row is paired with the web page number its intent must carry.
        int[] rows = {R.id.rl_setting_about, R.id.rl_setting_user_pact, R.id.rl_setting_recharge_pact};
        int[] pages = {11, 1, 3};
        for (int i = 0; i < rows.length; i++) {
            s.findViewById(rows[i]).performClick();
            Intent web = shadowOf(s).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i], web.getIntExtra("web", 0));
            idleFor(10);
        }
        s.findViewById(R.id.rl_setting_address).performClick();
        Intent address = shadowOf(s).getNextStartedActivity();
        // Seeded after the click but before the address screen is built, so that screen's first
        // load sees the entry.
        ProfileTest.put("addresses", MOBILE, ProfileTest.row("id", "1", "title", "公司", "address", "软件园二期"));
        UsuallyAddressActivity list = Robolectric.buildActivity(UsuallyAddressActivity.class, address).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_usually_address);
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("软件园二期", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_usually_address_item_address)).getText().toString());
    }

    @Test
    public void logoutIsRefusedDuringAReservationOrARide() {
        login(MOBILE);
        // A reservation keyed by mobile makes the screen set isReserve after its reserve/my load.
        Map<String, Map<String, Object>> reservations = backend.state("reservations", HashMap::new);
        reservations.put(MOBILE, ProfileTest.row("id", "5", "deviceno", "1000000001"));
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity reserved = screen.get();
        waitUntil(() -> flag(reserved, "isReserve"));
        reserved.findViewById(R.id.btn_setting).performClick();
        assertEquals("预约及骑行状态下，不能退出登录", ShadowToast.getTextOfLatestToast());

        // the reservation ends: back on the screen, its flag is refreshed
        reservations.clear();
        // Pause and resume trigger a second reserve/my call, which must also clear the flag.
        screen.pause().resume();
        waitUntil(() -> backend.calls("reserve/my").size() == 2 && !flag(reserved, "isReserve"));
        // Unlocking a bike through the API starts a ride, which a fresh screen reports through
        // isUseBike.
        APIFactory.getApiInstance().scanUnlock("1000000001").toBlocking().first();
        SettingActivity riding = settings();
        waitUntil(() -> flag(riding, "isUseBike"));
        riding.findViewById(R.id.btn_setting).performClick();
        assertEquals("预约及骑行状态下，不能退出登录", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached user/logout.
        assertTrue(backend.calls("user/logout").isEmpty());
    }

    @Test
    public void logoutSignsOutAndOpensTheLoggedOutCentre() {
        login(MOBILE);
        SignOuts signOuts = new SignOuts();
        Arad.bus.register(signOuts);
        SettingActivity s = settings();
        // Both status checks must have returned, and the screen gets time to settle, before logout
        // is tried.
        waitUntil(() -> backend.calls("reserve/my").size() == 1 && backend.calls("user/currentTrip").size() == 1);
        idleFor(200);
        s.findViewById(R.id.btn_setting).performClick();
        waitUntil(s::isFinishing);
        // Logout clears both stored credentials and the cached user's mobile, drops the backend
        // token, posts one SignOutEvent and opens the logged-out centre.
        assertTrue(TextUtils.isEmpty(Arad.preferences.getString("userToken")));
        assertTrue(TextUtils.isEmpty(Arad.preferences.getString("userSecret")));
        assertEquals(null, AppHolder.getInstance().user.getMobile());
        assertEquals(null, backend.user(MOBILE).accessToken);
        assertEquals(1, signOuts.got.size());
        assertEquals(UserCenterNotLoginActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
