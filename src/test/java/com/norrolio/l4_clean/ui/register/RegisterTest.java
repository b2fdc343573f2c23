/*
 * Drives the three registration screens against the test backend: the mobile-number and SMS-code
 * login, the deposit payment, and the real-name check that leads to the completion screen. Each
 * test builds an activity, types into fields by view id and clicks through click. It then polls
 * with waitUntil for the toast, the finish or the backend record that the step should produce.
 * Failures are simulated with refuse and undone by routing the returned handler back, so later
 * steps in the same test use the normal route. opens checks only the simple class name of the next
 * started activity.
 */
package com.norrolio.l4_clean.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ShadowPaidPayUtil;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.util.AppHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.WalletRoutes;

public class RegisterTest extends AppTest {

    /**
     * Collects every LoginEvent posted on Arad.bus while it is registered; the test registers it
     * before the login and unregisters it afterwards so later logins in the same test add nothing.
     */
    public static class Logins {
        final List<EventModel.LoginEvent> got = new ArrayList<>();

        @Subscribe
        public void on(EventModel.LoginEvent e) {
            got.add(e);
        }
    }

    /**
     * Idles for 10 after the click so that work posted by the click handler runs before the next
     * assertion.
     */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(10);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The regex drops everything up to the last dot, so ".ui.register.Register2Activity" is
     * compared as "Register2Activity".
     */
    private static void opens(Activity a, String screen) {
        assertEquals(screen, shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** Asks for the code of this number; answers the code the SMS brings. */
    private String sms(Register1Activity r1, String mobile) {
        type(r1, R.id.et_register_tel, mobile);
        click(r1, R.id.tv_register_get_code);
        // Waiting until the progress view is hidden makes sure the code request has finished
        // before the backend is asked which code it sent to this number.
        waitUntil(() -> r1.findViewById(R.id.base_progress).getVisibility() == View.GONE);
        return backend.sms(mobile);
    }

    @Test
    public void smsLoginChecksTheNumberAndTheCode() {
        Logins logins = new Logins();
        Arad.bus.register(logins);
        Register1Activity r1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        // A number starting with 2 is expected to be rejected on the client, with a toast and no
        // call to verify/mobileCode.
        type(r1, R.id.et_register_tel, "23800000041");
        click(r1, R.id.tv_register_get_code);
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("verify/mobileCode").isEmpty());

        type(r1, R.id.et_register_tel, "13800000041");
        type(r1, R.id.et_register_code, "1234");
        assertTrue(r1.findViewById(R.id.tv_register_get_code).isEnabled());
        assertTrue(r1.findViewById(R.id.btn_register_step1).isEnabled());
        // refuse returns the handler it replaces; keeping it lets the normal route be restored
        // once the failure toast and the hidden progress view have been checked.
        Backend.Handler send = refuse("verify/mobileCode", "短信发送失败");
        click(r1, R.id.tv_register_get_code);
        waitUntil(() -> "短信发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, r1.findViewById(R.id.base_progress).getVisibility());
        backend.route("verify/mobileCode", send);

        String code = sms(r1, "13800000041");
        // The code button switches to a countdown label once the code has been sent; the test
        // waits for that label before typing the code.
        waitUntil(() -> "59秒".equals(text(r1, R.id.tv_register_get_code)));
        // A wrong code must leave the screen open with the progress view hidden, so the right code
        // can be tried again on the same activity.
        type(r1, R.id.et_register_code, "x");
        click(r1, R.id.btn_register_step1);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, r1.findViewById(R.id.base_progress).getVisibility());
        assertFalse(r1.isFinishing());
        type(r1, R.id.et_register_code, code);
        click(r1, R.id.btn_register_step1);
        waitUntil(r1::isFinishing);
        // A successful login stores the backend user's access token under userToken and posts a
        // LoginEvent that carries the mobile number.
        assertEquals(backend.user("13800000041").accessToken, Arad.preferences.getString("userToken"));
        assertEquals("13800000041", logins.got.get(0).getUser().getMobile());
        opens(r1, "Register2Activity");
        Arad.bus.unregister(logins);

        // A user who already has prepay set skips the deposit step and goes straight to the user
        // centre.
        backend.user("13800000042").prepay = 1;
        Register1Activity paid = Robolectric.buildActivity(Register1Activity.class).setup().get();
        type(paid, R.id.et_register_code, sms(paid, "13800000042"));
        click(paid, R.id.btn_register_step1);
        waitUntil(paid::isFinishing);
        opens(paid, "UserCenterAlreadyLoginActivity");
    }

    @Test
    public void depositShowsTheSetAndStaysUnpaid() {
        login("13800000044");
        Register2Activity r2 = Robolectric.buildActivity(Register2Activity.class).setup().get();
        // The deposit amount arrives from the backend, so the test waits for it before checking
        // the fixed labels.
        waitUntil(() -> "￥299.00".equals(text(r2, R.id.tv_register_deposit)));
        assertEquals("押金可随时申请退还", text(r2, R.id.tv_register_deposit_desc));
        assertEquals("支付宝", text(r2, R.id.tv_register_alipay));
        assertEquals("微信支付", text(r2, R.id.tv_register_wechat));
        // With no payment shadow configured, paying ends in a failure toast and the screen stays
        // open, yet the order was already placed with alipay as the default method and an amount
        // of 299.00.
        click(r2, R.id.btn_register_step2);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", backend.calls("deposit/order").get(0).param("payment"));
        assertEquals("299.00", backend.calls("deposit/order").get(0).param("amount"));
        assertFalse(r2.isFinishing());

        // A refused order shows the backend's message and must hide the progress view again.
        refuse("deposit/order", "下单失败");
        click(r2, R.id.btn_register_step2);
        waitUntil(() -> "下单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, r2.findViewById(R.id.base_progress).getVisibility());
    }

    /**
     * Runs with ShadowPaidPayUtil installed, and the order is then marked paid on the backend
     * through WalletRoutes.paid.
     */
    @Test
    @Config(shadows = ShadowPaidPayUtil.class)
    public void paidDepositGoesOnToTheRealNameOrTheCentre() {
        login("13800000045");
        Register2Activity r2 = Robolectric.buildActivity(Register2Activity.class).setup().get();
        waitUntil(() -> text(r2, R.id.tv_register_wechat).length() > 0);
        click(r2, R.id.rl_register_wechat_choose);
        click(r2, R.id.btn_register_step2);
        // The order must exist before WalletRoutes.paid is called for this user; picking the
        // wechat row beforehand changes the payment parameter from alipay to wechat.
        waitUntil(() -> backend.calls("deposit/order").size() == 1);
        WalletRoutes.paid(backend, "13800000045");
        waitUntil(r2::isFinishing);
        assertEquals("wechat", backend.calls("deposit/order").get(0).param("payment"));
        assertEquals(1, backend.user("13800000045").prepay);
        opens(r2, "Register3Activity");

        // Once the held user has an ID number, the same button ends at the user centre instead of
        // the real-name step.
        AppHolder.getInstance().user.setIdcard("11010519491231002X");
        Register2Activity withId = Robolectric.buildActivity(Register2Activity.class).setup().get();
        waitUntil(() -> text(withId, R.id.tv_register_deposit).length() > 0);
        click(withId, R.id.btn_register_step2);
        waitUntil(withId::isFinishing);
        opens(withId, "UserCenterAlreadyLoginActivity");
    }

    @Test
    public void realNameChecksTheIdAndFinishesRegistration() {
        backend.user("13800000043").prepay = 1;
        login("13800000043");
        Register3Activity r3 = Robolectric.buildActivity(Register3Activity.class).setup().get();
        type(r3, R.id.et_register_name, "王五");
        // This ID number is expected to fail the client-side check, giving a toast and no
        // user/vtruename call.
        type(r3, R.id.et_register_id, "110105194912310021");
        click(r3, R.id.btn_register_step2);
        assertEquals("请输入有效的身份证", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("user/vtruename").isEmpty());

        type(r3, R.id.et_register_id, "11010519491231002X");
        // Only user/info is refused; the error must hide the progress view, and the retry after
        // the route is restored must finish the screen.
        Backend.Handler info = refuse("user/info", "网络异常");
        click(r3, R.id.btn_register_step2);
        waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, r3.findViewById(R.id.base_progress).getVisibility());
        backend.route("user/info", info);
        click(r3, R.id.btn_register_step2);
        waitUntil(r3::isFinishing);
        // Success is checked on the backend record: register_step moves to 2 and the typed name is
        // saved.
        assertEquals(2, backend.user("13800000043").register_step);
        assertEquals("王五", backend.user("13800000043").truename);
        // Register4Activity is built from the intent that Register3Activity started, so it
        // receives the same extras.
        Register4Activity r4 = Robolectric.buildActivity(Register4Activity.class, shadowOf(r3).getNextStartedActivity()).setup().get();
        assertEquals("注册完成", r4.getmTitle().getText().toString());
        assertEquals("注册成功", text(r4, R.id.tv_succeed_content));
        // Leaving the completion screen with back opens the user centre.
        r4.onBackPressed();
        opens(r4, "UserCenterAlreadyLoginActivity");
    }
}
