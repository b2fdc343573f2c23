package com.norrolio.l4_clean.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.l2_pay.PayUtil;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;
import com.norrolio.l4_clean.util.AppHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.WalletRoutes;

public class RegisterTest extends AppTest {

    public static class Logins {
        final List<EventModel.LoginEvent> got = new ArrayList<>();

        @Subscribe
        public void on(EventModel.LoginEvent e) {
            got.add(e);
        }
    }

    private void click(View v) {
        v.performClick();
        idleFor(10);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A login screen that has asked for the code of this number. */
    private Register1Activity codeSent(String mobile) {
        Register1Activity r1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        type(r1, R.id.et_register_tel, mobile);
        click(r1.findViewById(R.id.tv_register_get_code));
        waitUntil(() -> !backend.calls("verify/mobileCode").isEmpty() && r1.findViewById(R.id.base_progress).getVisibility() == View.GONE);
        return r1;
    }

    /** The code as the SMS brings it (the app keeps the server's copy). */
    private static String sms(Register1Activity r1) throws Exception {
        Field code = Register1Activity.class.getDeclaredField("mCode");
        code.setAccessible(true);
        return (String) code.get(r1);
    }

    @Test
    public void smsLoginChecksTheNumberAndTheCode() throws Exception {
        Logins logins = new Logins();
        Arad.bus.register(logins);
        Register1Activity r1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        type(r1, R.id.et_register_tel, "23800000041");
        click(r1.findViewById(R.id.tv_register_get_code));
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("verify/mobileCode").isEmpty());

        type(r1, R.id.et_register_tel, "13800000041");
        click(r1.findViewById(R.id.tv_register_get_code));
        waitUntil(() -> "59秒".equals(text(r1, R.id.tv_register_get_code)));
        assertFalse(r1.findViewById(R.id.tv_register_get_code).isEnabled());
        type(r1, R.id.et_register_code, "x");
        click(r1.findViewById(R.id.btn_register_step1));
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("user/login").isEmpty());

        type(r1, R.id.et_register_code, sms(r1));
        click(r1.findViewById(R.id.btn_register_step1));
        waitUntil(r1::isFinishing);
        assertEquals(backend.user("13800000041").accessToken, Arad.preferences.getString("userToken"));
        assertEquals(backend.user("13800000041").accessSecret, Arad.preferences.getString("userSecret"));
        assertEquals("13800000041", logins.got.get(0).getUser().getMobile());
        assertEquals(Register2Activity.class.getName(), shadowOf(r1).getNextStartedActivity().getComponent().getClassName());

        backend.user("13800000042").prepay = 1;
        Register1Activity again = codeSent("13800000042");
        type(again, R.id.et_register_code, sms(again));
        click(again.findViewById(R.id.btn_register_step1));
        waitUntil(again::isFinishing);
        assertEquals(UserCenterAlreadyLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        Arad.bus.unregister(logins);
    }

    @Test
    public void realNameChecksTheIdAndFinishesRegistration() {
        backend.user("13800000043").prepay = 1;
        login("13800000043");
        Register3Activity r3 = Robolectric.buildActivity(Register3Activity.class).setup().get();
        type(r3, R.id.et_register_name, "王五");
        type(r3, R.id.et_register_id, "110105194912310021");
        assertTrue(r3.findViewById(R.id.btn_register_step2).isEnabled());
        click(r3.findViewById(R.id.btn_register_step2));
        assertEquals("请输入有效的身份证", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("user/vtruename").isEmpty());

        type(r3, R.id.et_register_id, "11010519491231002X");
        click(r3.findViewById(R.id.btn_register_step2));
        waitUntil(r3::isFinishing);
        assertEquals(2, backend.user("13800000043").register_step);
        assertEquals("王五", backend.user("13800000043").truename);
        Intent done = shadowOf(r3).getNextStartedActivity();
        Register4Activity r4 = Robolectric.buildActivity(Register4Activity.class, done).setup().get();
        assertEquals("注册完成", r4.getmTitle().getText().toString());
        assertEquals("注册成功", text(r4, R.id.tv_succeed_content));
        r4.onBackPressed();
        assertEquals(UserCenterAlreadyLoginActivity.class.getName(), shadowOf(r4).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void depositIsPaidOnlyWhenTheProviderSaysSo() {
        login("13800000044");
        Register2Activity r2 = Robolectric.buildActivity(Register2Activity.class).setup().get();
        waitUntil(() -> "￥299.00".equals(text(r2, R.id.tv_register_deposit)));
        assertEquals("押金可随时申请退还", text(r2, R.id.tv_register_deposit_desc));
        assertEquals("支付宝", text(r2, R.id.tv_register_alipay));
        assertEquals("微信支付", text(r2, R.id.tv_register_wechat));
        click(r2.findViewById(R.id.btn_register_step2));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", backend.calls("deposit/order").get(0).param("payment"));
        assertEquals("299.00", backend.calls("deposit/order").get(0).param("amount"));
        assertFalse(r2.isFinishing());
        assertEquals(0, backend.user("13800000044").prepay);

        PayUtil.answerPaid = true;
        try {
            click(r2.findViewById(R.id.rl_register_wechat_choose));
            click(r2.findViewById(R.id.btn_register_step2));
            waitUntil(() -> backend.calls("deposit/order").size() == 2);
            WalletRoutes.paid(backend, "13800000044");
            waitUntil(r2::isFinishing);
            assertEquals("wechat", backend.calls("deposit/order").get(1).param("payment"));
            assertEquals(1, backend.user("13800000044").prepay);
            assertEquals(Register3Activity.class.getName(), shadowOf(r2).getNextStartedActivity().getComponent().getClassName());

            AppHolder.getInstance().user.setIdcard("11010519491231002X");
            Register2Activity withId = Robolectric.buildActivity(Register2Activity.class).setup().get();
            waitUntil(() -> "￥299.00".equals(text(withId, R.id.tv_register_deposit)));
            click(withId.findViewById(R.id.btn_register_step2));
            waitUntil(withId::isFinishing);
            assertEquals(UserCenterAlreadyLoginActivity.class.getName(), shadowOf(withId).getNextStartedActivity().getComponent().getClassName());
        } finally {
            PayUtil.answerPaid = false;
        }
    }
}
