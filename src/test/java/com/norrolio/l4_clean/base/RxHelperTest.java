/*
 * Checks what an expired login does. The test logs in, marks a bike as in use, and then resets the
 * backend before the unlock screen makes its request. It expects the unlock screen to close with
 * the expiry toast. It also expects the stored token, the bike in use and the held user all to be
 * cleared.
 */
package com.norrolio.l4_clean.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.ui.unlock.UnlockingActivity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RxHelperTest extends AppTest {

    @Test
    public void expiredLoginClearsTheSessionAndTheBikeInUse() {
        login("13800000009");
        // A bike in use is stored here so the test can check that the expiry clears it too.
        Arad.preferences.putString("useImei", "1000000001").flush();
        backend.reset();
        UnlockingActivity unlocking = Robolectric.buildActivity(UnlockingActivity.class,
                new Intent().putExtra("imei", "1000000001")).setup().get();
        // The request is answered on the paused main looper, so the test idles it until the screen
        // finishes.
        waitUntil(unlocking::isFinishing);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());
        assertEquals("", Arad.preferences.getString("useImei"));
        // An empty User has no mobile, so null here shows that AppHolder was reset.
        assertEquals(null, AppHolder.getInstance().user.getMobile());
    }
}
