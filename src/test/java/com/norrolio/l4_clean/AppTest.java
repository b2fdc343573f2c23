package com.norrolio.l4_clean;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.MobileCode;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiError;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The server stand-in, started once per JVM. */
    protected static Backend backend;

    @Before
    public void resetBackend() {
        if (backend == null) backend = Backend.start();
        backend.reset();
        Constants.URL = backend.url();
        backend.setPushSink((msg, extras) -> new android.os.Handler(Looper.getMainLooper()).post(() -> cn.jpush.android.api.JPushInterface
                .deliverMessage(org.robolectric.RuntimeEnvironment.getApplication(), msg, extras)));
        AppHolder.getInstance().reset();
    }

    /** Runs what the test left queued, such as ButterKnife reopening clicks after the last one. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the server as Register1Activity does. */
    protected User login(String mobile) {
        MobileCode code = APIFactory.getApiInstance().sendSMSCode(mobile).toBlocking().first().getResults();
        User user = APIFactory.getApiInstance().registerNLogin(mobile, code.getGuid(), backend.sms(mobile))
                .toBlocking().first().getResults();
        Arad.preferences.putString("userToken", user.getAccessToken())
                .putString("userSecret", user.getAccessSecret()).flush();
        AppHolder.getInstance().setUser(user);
        return user;
    }

    /** The server refuses every request to path with this message; answers the route it had, to set back. */
    protected Backend.Handler refuse(String path, String message) {
        return backend.route(path, c -> {
            throw new ApiError("-1", message);
        });
    }

    /** Requests answer on the paused main looper: idle it until cond holds, at most 10 s. */
    protected void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
