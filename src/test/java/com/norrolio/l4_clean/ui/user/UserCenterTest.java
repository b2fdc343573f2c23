/*
 * Tests the logged-in user centre, the profile screen and the wallet against the test backend,
 * using values set on a backend UserRecord before or during each test. Helpers click a view and
 * idle briefly, read text by view id, and compare the next started activity by its simple class
 * name. Another helper finds a dialog's button by its visible text with a depth-first walk of the
 * latest dialog's view tree. After the record changes, screens are refreshed by pausing and
 * resuming their controller, and waitUntil polls until the new values appear. Where a state has no
 * view, it is read from a private field by reflection.
 */
package com.norrolio.l4_clean.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.ui.user.info.UserCarFareActivity;
import com.norrolio.l4_clean.ui.user.info.UserInfoActivity;
import com.norrolio.l4_clean.util.AppHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.UserRecord;

public class UserCenterTest extends AppTest {

    private void click(View v) {
        v.performClick();
        idleFor(10);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void opens(Activity a, String screen) {
        assertEquals(screen, shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** The view showing this text in the latest dialog. */
    private static View inDialog(String label) {
        // Returns null when no TextView in the latest dialog shows the label, which lets waitUntil
        // wait for a second dialog to appear.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    /**
     * Depth-first search: a TextView whose text equals the label is returned itself; otherwise
     * each child of a ViewGroup is searched in order and the first hit wins, and a view with no
     * match yields null.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), label);
            if (hit != null) return hit;
        }
        return null;
    }

    /** A logged-in user with a deposit and a new message. */
    private UserRecord user(String mobile) {
        // The fields are set before login; money "12.50" shows as ￥12.50 in the centre and as
        // 12.50 in the wallet.
        UserRecord u = backend.user(mobile);
        u.money = "12.50";
        u.score = "90";
        u.prepay = 1;
        u.deposit = "299.00";
        u.new_message = 1;
        login(mobile);
        return u;
    }

    @Test
    public void centreShowsTheUserAndOpensEachRow() {
        UserRecord u = user("13800000051");
        ActivityController<UserCenterAlreadyLoginActivity> c = Robolectric.buildActivity(UserCenterAlreadyLoginActivity.class).setup();
        UserCenterAlreadyLoginActivity centre = c.get();
        waitUntil(() -> centre.findViewById(R.id.ll_user_center_register_not).getVisibility() == View.VISIBLE);
        assertEquals("￥12.50", text(centre, R.id.tv_user_center_wallet_num));
        assertEquals("信用积分90", text(centre, R.id.tv_user_center_credit_num));
        // The nickname masks the middle four digits of the mobile, so 13800000051 shows as
        // 138****0051.
        assertEquals("138****0051", text(centre, R.id.tv_user_center_nick_name));
        ImageView step2 = centre.findViewById(R.id.iv_register_step2);
        // With prepay 1 the deposit step shows the succeed drawable, and new_message 1 shows the
        // message dot while the promo dot stays hidden.
        assertEquals(R.drawable.attestation_succeed, shadowOf(step2.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_new_message_dot).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.iv_new_promo_dot).getVisibility());

        // rows and screens are paired by index, so both arrays must keep the same length and
        // order; each click must start the screen named at the same position.
        int[] rows = {R.id.iv_user_center_head, R.id.rl_user_center_credit, R.id.ll_user_center_register_not,
                R.id.rl_user_center_wallet, R.id.rl_user_center_travel, R.id.rl_user_center_discount,
                R.id.rl_user_center_message, R.id.rl_user_center_invite, R.id.rl_user_center_merchant,
                R.id.rl_user_center_guide, R.id.rl_user_center_setting};
        String[] screens = {"UserInfoActivity", "UserCreditActivity", "Register3Activity", "UserCarFareActivity",
                "UserTravelActivity", "UserDiscountActivity", "UserMessageActivity", "InviteFriendsActivity",
                "WebActivity", "UserGuideActivity", "SettingActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(centre.findViewById(rows[i]));
            opens(centre, screens[i]);
        }

        // While register_step has not reached 2, the claim row only shows a toast asking the user
        // to finish registration.
        click(centre.findViewById(R.id.rl_user_center_claim_my));
        assertEquals("请先点击上方流程图完成注册", ShadowToast.getTextOfLatestToast());
        // Changing the record does nothing until pause and resume make the screen reload it;
        // total_juli then appears in the km field and the registration banner is hidden.
        u.register_step = 2;
        u.status = "4";
        u.total_juli = "12.5";
        c.pause().resume();
        waitUntil(() -> "12.5".equals(text(centre, R.id.tv_user_center_number_km)));
        assertEquals(View.GONE, centre.findViewById(R.id.ll_user_center_register_not).getVisibility());
        click(centre.findViewById(R.id.rl_user_center_claim_my));
        // Status 4 gives an under-review toast; status 5 opens the claim list, but only after the
        // held user has been reloaded with the new status.
        assertEquals("正在审核", ShadowToast.getTextOfLatestToast());
        u.status = "5";
        c.pause().resume();
        waitUntil(() -> "5".equals(AppHolder.getInstance().user.getStatus()));
        click(centre.findViewById(R.id.rl_user_center_claim_my));
        opens(centre, "MyClaimListActivity");
    }

    @Test
    public void profileShowsTheRowsAndUploadsThePickedAvatar() throws Exception {
        UserRecord u = backend.user("13800000052");
        login("13800000052");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("138****0052", text(info, R.id.tv_user_info_nick_name));
        assertEquals("138****0052", text(info, R.id.tv_user_info_name));
        assertEquals("13800000052", text(info, R.id.tv_user_info_tel));
        // Without a real name the row reads as unverified; it opens the deposit step until prepay
        // is set on the held user, and the real-name step after that.
        assertEquals("未认证", text(info, R.id.tv_user_info_real_name));
        click(info.findViewById(R.id.rl_user_info_real_name));
        opens(info, "Register2Activity");
        AppHolder.getInstance().user.setPrepay(1);
        click(info.findViewById(R.id.rl_user_info_real_name));
        opens(info, "Register3Activity");
        click(info.findViewById(R.id.rl_user_info_school));
        opens(info, "RealSchoolActivity");

        // A 120 by 90 JPEG written to the app's files directory is the image returned as picked;
        // its width is checked again after the upload.
        File photo = new File(info.getFilesDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        click(info.findViewById(R.id.iv_user_info_head));
        // The avatar click starts a picker for a result with request code 5; the result hands back
        // the file path in the select_result string list.
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(5, pick.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitUntil(() -> AppHolder.getInstance().user.getAvatar() != null);
        // After the upload, the held user's avatar is the backend URL plus avatar/ and the user
        // id, and fetching it returns exactly the JPEG bytes that were sent as Base64 in the pic
        // parameter.
        assertEquals(backend.url() + "avatar/" + u.id, AppHolder.getInstance().user.getAvatar());
        byte[] sent = Base64.getDecoder().decode(backend.calls("user/avatar").get(0).param("pic"));
        assertEquals(120, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
        HttpURLConnection link = (HttpURLConnection) new URL(AppHolder.getInstance().user.getAvatar()).openConnection();
        assertEquals("image/jpeg", link.getContentType());
        try (InputStream in = link.getInputStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }

        // A refused upload shows the backend's message and hides the progress view again.
        refuse("user/avatar", "上传失败");
        click(info.findViewById(R.id.iv_user_info_head));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        waitUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, info.findViewById(R.id.base_progress).getVisibility());
    }

    @Test
    public void walletShowsTheDepositAndRefundsIt() {
        UserRecord u = user("13800000053");
        UserCarFareActivity wallet = Robolectric.buildActivity(UserCarFareActivity.class).setup().get();
        waitUntil(() -> "12.50".equals(text(wallet, R.id.tv_user_wallet_km)));
        assertEquals("押金299.00元", text(wallet, R.id.tv_user_wallet_deposit));
        assertEquals("退押金", text(wallet, R.id.tv_user_wallet_refund));
        click(wallet.findViewById(R.id.btn_user_wallet));
        opens(wallet, "WalletRechargeActivity");
        click(wallet.findViewById(R.id.tv_balance_explain));
        // The balance explanation opens as a fragment tagged balanceExplain.
        assertNotNull(wallet.getSupportFragmentManager().findFragmentByTag("balanceExplain"));

        // A refund goes through a confirm dialog; on success a second dialog appears and prepay on
        // the backend record drops to 0.
        click(wallet.findViewById(R.id.tv_user_wallet_refund));
        click(inDialog("确认"));
        waitUntil(() -> inDialog("申请成功，已提交后台处理") != null);
        assertEquals(0, u.prepay);

        // A new wallet screen after the refund offers to pay the deposit instead; its main button
        // then opens a dialog whose pay button closes it and opens the deposit step.
        UserCarFareActivity again = Robolectric.buildActivity(UserCarFareActivity.class).setup().get();
        waitUntil(() -> "交押金".equals(text(again, R.id.tv_user_wallet_refund)));
        click(again.findViewById(R.id.btn_user_wallet));
        Dialog payDeposit = ShadowDialog.getLatestDialog();
        assertNotNull(inDialog("您还未充值押金"));
        click(inDialog("充押金"));
        assertFalse(payDeposit.isShowing());
        opens(again, "Register2Activity");
    }

    @Test
    public void noRefundDuringARideButAfterItOnResume() {
        UserRecord u = user("13800000054");
        // Unlocks a bike through the API directly and blocks for the first answer, so the user is
        // already riding when the wallet opens.
        APIFactory.getApiInstance().scanUnlock("1000000001").toBlocking().first();
        ActivityController<UserCarFareActivity> screen = Robolectric.buildActivity(UserCarFareActivity.class).setup();
        UserCarFareActivity wallet = screen.get();
        waitUntil(() -> !backend.calls("user/currentTrip").isEmpty() && "退押金".equals(text(wallet, R.id.tv_user_wallet_refund)));
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(wallet, "isUseBike")); // the ride's answer shows nowhere
        // During a ride the refund is refused with a toast, and no deposit/refund call is made.
        click(wallet.findViewById(R.id.tv_user_wallet_refund));
        assertEquals("预约及骑行状态下不能退押金", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("deposit/refund").isEmpty());

        backend.closeLock("1000000001");
        // asked records the number of currentTrip calls so far, so the wait below needs a new call
        // made after the resume rather than an earlier answer.
        int asked = backend.calls("user/currentTrip").size();
        screen.pause().resume();
        waitUntil(() -> backend.calls("user/currentTrip").size() > asked && !ReflectionHelpers.<Boolean>getField(wallet, "isUseBike"));
        click(wallet.findViewById(R.id.tv_user_wallet_refund));
        click(inDialog("确认"));
        waitUntil(() -> inDialog("申请成功，已提交后台处理") != null);
        assertEquals(0, u.prepay);
    }
}
