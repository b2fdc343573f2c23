/*
 * A Robolectric test of the fleet join form, run against the fake backend. form() fills the name,
 * ID number and bike code, and can also attach one small photo to each of the three slots. The
 * test then submits the form in three cases: with no photos; with photos but too little balance,
 * which hands off to the recharge screen for the fee; and with enough balance. It checks the
 * backend's user record and claims, the toasts, the started screens, and that the ID number never
 * reaches the log. The pay utility is replaced by ShadowPaidPayUtil for this test.
 */
package com.norrolio.l4_clean.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.ShadowPaidPayUtil;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.PayMyCar;
import com.norrolio.l4_clean.ui.register.Register4Activity;
import com.norrolio.l4_clean.ui.user.info.MoneyRechargeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.UserRecord;
import backend.WalletRoutes;

public class JoinTest extends AppTest {

    /**
     * Idles after the click so the screen's posted work runs before the next step.
     */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(10);
    }

    /** Fills the form; with photos, picks one for each of the three slots. */
    private JoinActivity form(boolean photos) throws Exception {
        // Each call builds a new join screen, so the three cases do not share form state.
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.et_register_name)).setText("李四");
        ((EditText) join.findViewById(R.id.et_register_id)).setText("11010519491231002X");
        ((EditText) join.findViewById(R.id.et_join_car)).setText("1000000005");
        // Returns without photos so that submit reaches the missing-photo check.
        if (!photos) return join;
        // One 60×40 JPEG is reused for all three slots.
        File photo = new File(join.getFilesDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        int[] slots = {R.id.join_p1, R.id.join_p2, R.id.join_p3};
        for (int i = 0; i < 3; i++) {
            click(join, slots[i]);
            IntentForResult pick = shadowOf(join).getNextStartedActivityForResult();
            // Slot i is expected to use request code 49 + i, so the codes are 49, 50 and 51.
            assertEquals(49 + i, pick.requestCode);
            shadowOf(join).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            // Lets each picked photo be handled before the next slot is clicked.
            idleFor(10);
        }
        return join;
    }

    /** The next screen of this class started since the last look; others are passed over. */
    private static Intent started(Class<?> screen) {
        Intent next;
        // The queue is the application's, so intents started by any activity appear here.
        // Non-matching intents are consumed as the loop passes them, and null is returned when the
        // queue runs dry.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    @Config(shadows = ShadowPaidPayUtil.class)
    public void joiningNeedsThePhotosAndTheFleetFee() throws Exception {
        login("13800000061");
        JoinActivity join = form(false);
        // The button is enabled even without photos; the photo check happens on submit, and it
        // stops before the Agent/vtrue request.
        assertTrue(join.findViewById(R.id.btn_register_step2).isEnabled());
        click(join, R.id.btn_register_step2);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("Agent/vtrue").isEmpty());

        join = form(true);
        click(join, R.id.btn_register_step2);
        // This user's balance does not cover the fee, so after the toast the screen starts the
        // recharge screen.
        waitUntil(() -> "余额不足请先充值".equals(ShadowToast.getTextOfLatestToast()));
        IntentForResult recharge = shadowOf(join).getNextStartedActivityForResult();
        assertEquals(MoneyRechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());
        assertEquals(7, recharge.requestCode);
        // The recharge is asked for with request code 7 and a PayMyCar extra of 199.
        assertEquals(199, recharge.intent.<PayMyCar>getParcelableExtra("pay").getAmount());
        // u is the backend's live record, so the asserts below see the changes the fake server
        // makes to it.
        UserRecord u = backend.user("13800000061");
        MoneyRechargeActivity fee = Robolectric.buildActivity(MoneyRechargeActivity.class, recharge.intent).setup().get();
        click(fee, R.id.btn_money_recharge);
        waitUntil(fee::isFinishing);
        // Runs the backend's paid step for this user; the asserts that follow show its effect on
        // the record and the claims.
        WalletRoutes.paid(backend, "13800000061");
        // the paid fee completes the application; the deposit and the balance stay
        assertEquals("4", u.status);
        // Claims are nested by user id, then bike code, then field name.
        Map<String, Map<String, Map<String, String>>> claims = backend.state("claims", LinkedHashMap::new);
        assertEquals("1", claims.get(u.id).get("1000000005").get("tuoguan"));
        assertEquals("0.00", u.deposit);
        assertEquals("0.00", u.money);
        // Handing the recharge result back makes the join screen show "claimOkDialog"; tapping its
        // icon dismisses it.
        shadowOf(join).receiveResult(recharge.intent, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
        idleFor(10);
        DialogFragment ok = (DialogFragment) join.getSupportFragmentManager().findFragmentByTag("claimOkDialog");
        ok.getView().findViewById(R.id.iv_claim_ok).performClick();
        idleFor(10);
        assertNull(join.getSupportFragmentManager().findFragmentByTag("claimOkDialog"));

        // Sets the balance directly on the record so the third submit can pay the fee itself.
        u.money = "500.00";
        JoinActivity paid = form(true);
        click(paid, R.id.btn_register_step2);
        waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("认领完成", started(Register4Activity.class).getStringExtra("title"));
        // No log line may contain the ID number entered in the form.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("11010519491231002X")));
        assertEquals("4", u.status);
        // The fee is taken from the balance: 500.00 − 199 = 301.00.
        assertEquals("301.00", u.money);
    }
}
