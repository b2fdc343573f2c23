/*
 * Covers the user profile screens: help when logged out, messages, trips, discount codes, invites,
 * nickname and campus verification. Helpers seed backend state before each screen is built. row
 * turns alternating key/value strings into a map, and put appends such a map to a per-mobile list
 * held in backend state. start builds an activity through setup, and Events records the user-info
 * change events posted on Arad.bus. SettingTest reuses the mobile number and the helpers.
 */
package com.norrolio.l4_clean.ui.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.user.UserCenterNotLoginActivity;
import com.norrolio.l4_clean.util.AppHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    static final String MOBILE = "13900000001";

    /**
     * Registered on Arad.bus by a test to count ChangeUserInfoEvent posts.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(EventModel.ChangeUserInfoEvent e) {
            got.add(e);
        }
    }

    static <T extends BaseActivity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void waitForRows(RecyclerView rv, int n) {
        waitUntil(() -> rv.getChildCount() == n);
    }

    /**
     * Keys and values alternate; an odd-length argument throws at kv[i + 1].
     */
    static Map<String, Object> row(String... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static void put(String state, String mobile, Map<String, Object> item) {
        // The state map is created on first use, and each mobile gets its own list; items keep the
        // order they were added in.
        backend.<Map<String, List<Map<String, Object>>>>state(state, HashMap::new)
                .computeIfAbsent(mobile, k -> new ArrayList<>()).add(item);
    }

    @Test
    public void loggedOutCentreListsTheUnlockHelp() {
        UserCenterNotLoginActivity centre = start(UserCenterNotLoginActivity.class);
        RecyclerView rv = centre.findViewById(R.id.rv_user_center);
        // With no login, the centre lists three help rows.
        waitForRows(rv, 3);
        assertEquals("扫码后无法开锁怎么办？", text(rv.getChildAt(0), R.id.tv_user_center_item_title));
    }

    @Test
    public void messagesAreListedAndOpenTheirDetail() {
        login(MOBILE);
        // The message is seeded before the screen starts, so its first load sees it.
        put("messages", MOBILE, row("title", "押金到账", "content", "您的押金已退回"));
        UserMessageActivity messages = start(UserMessageActivity.class);
        RecyclerView rv = messages.findViewById(R.id.rv_user_message);
        waitForRows(rv, 1);
        assertEquals(View.GONE, messages.findViewById(R.id.rl_user_message_no_data).getVisibility());
        // Clicking the row starts the detail screen; its intent is replayed into a real activity
        // so the title and content can be read.
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        UserMessageItemActivity item = Robolectric.buildActivity(UserMessageItemActivity.class, detail).setup().get();
        assertEquals("押金到账", text(item.getWindow().getDecorView(), R.id.tv_user_message_detail_title));
        assertEquals("您的押金已退回", text(item.getWindow().getDecorView(), R.id.tv_user_message_detail_content));

        login("13900000002");
        UserMessageActivity none = start(UserMessageActivity.class);
        // One user/message call per screen; the idle lets the second, empty result toggle the
        // no-data view.
        waitUntil(() -> backend.calls("user/message").size() == 2);
        idleFor(200);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_user_message_no_data).getVisibility());
    }

    @Test
    public void recordedRideIsListedAmongTheTrips() {
        login(MOBILE);
        // Map.of is immutable, so the trip goes in as a mutable HashMap copy. Unlock and lock
        // differ by 600 s, which shows as 10 minutes.
        backend.finishTrip(backend.user(MOBILE), new HashMap<>(Map.of("id", "9", "deviceno", "1000000001",
                "unlock_time", 1500000000, "locked_time", 1500000600, "unlock_addre", "软件园", "total", "1.50")));
        UserTravelActivity travel = start(UserTravelActivity.class);
        RecyclerView rv = travel.findViewById(R.id.rv_user_travel);
        waitForRows(rv, 1);
        assertEquals("单车编号：1000000001", text(rv.getChildAt(0), R.id.tv_user_travel_item_bike));
        assertEquals("骑行时间：10分钟", text(rv.getChildAt(0), R.id.tv_user_travel_item_use_time));
    }

    @Test
    public void discountCodeIsRedeemedOrRefused() {
        login(MOBILE);
        UserDiscountActivity discount = start(UserDiscountActivity.class);
        // The hidden progress view marks the end of the first load.
        waitUntil(() -> discount.findViewById(R.id.base_progress).getVisibility() == View.GONE);
        EditText code = discount.findViewById(R.id.et_user_discount);
        View button = discount.findViewById(R.id.btn_user_discount);
        // A click with no code only reveals the input and relabels the button; nothing is sent to
        // promo/bind.
        button.performClick();
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals("兑换", text(discount.getWindow().getDecorView(), R.id.btn_user_discount));
        assertTrue(backend.calls("promo/bind").isEmpty());

        idleFor(10);
        // A known code is bound, confirmed by a toast, and shows one coupon, which hides the
        // no-data view.
        code.setText("QC2017");
        button.performClick();
        RecyclerView rv = discount.findViewById(R.id.rv_user_discount);
        waitForRows(rv, 1);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新用户骑行券", text(rv.getChildAt(0), R.id.tv_user_discount_item_title));
        assertEquals(View.GONE, discount.findViewById(R.id.rl_user_discount_no_data).getVisibility());

        code.setText("NOPE");
        button.performClick();
        // An unknown code is refused with its own toast.
        waitUntil(() -> "优惠码不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inviteShowsTheCodeAndEachShareFails() {
        User user = login(MOBILE);
        InviteFriendsActivity invite = start(InviteFriendsActivity.class);
        // The code shown is the one on the User returned by login.
        assertEquals(user.getInvite_code(), text(invite.getWindow().getDecorView(), R.id.tv_user_invite_code));
        View progress = invite.findViewById(R.id.base_progress);
        waitUntil(() -> progress.getVisibility() == View.GONE);
        // Parallel arrays pairing each share button with the name its failure toast must carry;
        // the progress view must be hidden after each failure.
        int[] ids = {R.id.iv_share_qq, R.id.iv_share_qq_zone, R.id.iv_share_wechat, R.id.iv_share_wechat_circle};
        String[] names = {"QQ", "QQ空间", "微信", "朋友圈"};
        for (int i = 0; i < ids.length; i++) {
            invite.findViewById(ids[i]).performClick();
            assertEquals(names[i] + "分享失败", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, progress.getVisibility());
            idleFor(10);
        }
    }

    @Test
    public void nicknameIsRequiredThenSaved() {
        login(MOBILE);
        Events events = new Events();
        // Registered before the screen is built, so no event is missed.
        Arad.bus.register(events);
        ChangeNickNameActivity nick = Robolectric.buildActivity(ChangeNickNameActivity.class,
                new Intent().putExtra("nickname", "旧名")).setup().get();
        View save = nick.findViewById(R.id.base_toolbar_right);
        // Saving with an empty field only toasts; no user/edit call follows.
        save.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        idleFor(100);
        assertTrue(backend.calls("user/edit").isEmpty());

        ((EditText) nick.findViewById(R.id.et_change_nick_name)).setText("小骑士");
        save.performClick();
        // A valid name finishes the screen and updates both the cached user and the backend
        // record, with exactly one event posted.
        waitUntil(nick::isFinishing);
        assertEquals("小骑士", AppHolder.getInstance().user.getUnickname());
        assertEquals("小骑士", backend.user(MOBILE).unickname);
        assertEquals(1, events.got.size());
    }

    @Test
    public void campusVerificationSendsThePickedSchool() {
        login(MOBILE);
        RealSchoolActivity school = start(RealSchoolActivity.class);
        ViewGroup list = school.findViewById(R.id.ll_school_list);
        // The school list fills with three entries.
        waitUntil(() -> list.getChildCount() == 3);
        View submit = school.findViewById(R.id.btn_real_school);
        ((EditText) school.findViewById(R.id.et_school_name)).setText("清华大学");
        ((EditText) school.findViewById(R.id.et_school_id)).setText("2017001");
        assertFalse(submit.isEnabled()); // a name not picked from the list has no school id
        // Tapping the name field shows the school list; picking entry 1 fills the name, hides the
        // list and enables submit.
        school.findViewById(R.id.et_school_name).performClick();
        assertEquals(View.VISIBLE, school.findViewById(R.id.sv_school_list).getVisibility());
        list.getChildAt(1).performClick();
        idleFor(600);
        assertEquals("清华大学", text(school.getWindow().getDecorView(), R.id.et_school_name));
        assertEquals(View.GONE, school.findViewById(R.id.sv_school_list).getVisibility());
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitUntil(school::isFinishing);
        assertEquals(1, AppHolder.getInstance().user.getVschool());
        assertEquals(1, backend.user(MOBILE).vschool);
        // The request carries school id 2 for the picked entry, together with the typed card
        // number.
        assertEquals("2", backend.calls("user/vschool").get(0).param("school_id"));
        assertEquals("2017001", backend.calls("user/vschool").get(0).param("school_idcard"));
    }
}
