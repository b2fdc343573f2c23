/*
 * Robolectric tests for the help and report screens, run against the fake backend that the base
 * class provides. Each report screen is driven through its steps: scan result, photo pick, text
 * entry, then submit. The test then reads the report stored under the backend's "feedback" state
 * and checks the fields that were sent. Other tests follow the help categories down to an entry's
 * web page, the help sheet's rows and its call confirmation, the user guide's rows, and the
 * description's character counter. Results of screens started for a result are faked by handing an
 * intent back through the activity's shadow.
 */
package com.norrolio.l4_clean.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.support.dialog.HelpDialog;
import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.norrolio.l4_clean.ui.user.info.UserGuideActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.yancy.imageselector.ImageSelectorActivity;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HelpTest extends AppTest {

    /**
     * The bike code that each faked scan returns; reports and the billing screen are then expected
     * to carry it as the imei.
     */
    private static final String BIKE = "1000000001";

    /**
     * Runs the activity through setup, so it is resumed and visible before it is returned; a null
     * intent serves the screens that need no extras.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so that work posted by the click handler has run before the test
     * asserts.
     */
    private void click(View v) {
        v.performClick();
        idleFor(10);
    }

    /**
     * Reports are appended in submit order, so index 0 is a test's first submission; the list is
     * created empty if no report was stored yet.
     */
    private List<Map<String, String>> reports() {
        return backend.state("feedback", ArrayList::new);
    }

    /**
     * Writes a blank w×h image as a JPEG at quality 100 under one fixed name in the app's files
     * directory, so a later call overwrites the earlier file.
     */
    private static String photo(Activity a, int w, int h) throws Exception {
        File f = new File(a.getFilesDir(), "bike.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Answers the scan screen, started for request 3 with key 3, with a bike code. */
    private void scanned(Activity a, int resultCode) {
        click(a.findViewById(R.id.ll_help_scan_QR));
        IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanUnlockActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(3, scan.requestCode);
        assertEquals(3, scan.intent.getIntExtra("key", -1));
        // The result code comes from the caller (33 on the lock screen, 34 on the warning screen),
        // and the screen is expected to show the code it receives.
        shadowOf(a).receiveResult(scan.intent, resultCode, new Intent().putExtra("code", BIKE));
        assertEquals(BIKE, text(a, R.id.tv_help_imei_code));
    }

    /**
     * Fakes the picker's answer: request 26, RESULT_OK and a one-path list under "select_result".
     */
    private void picked(Activity a, String path) {
        click(a.findViewById(R.id.iv_help_upload));
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(26, pick.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void cantUnlockSendsTheCodeAndTheText() {
        login("13800000031");
        HelpLockActivity help = start(HelpLockActivity.class, null);
        assertEquals("开不了锁", text(help, R.id.tv_help_title));
        scanned(help, 33);
        // Submitting with an empty description must stop at a toast, and no misc/feedback request
        // may reach the backend.
        click(help.findViewById(R.id.btn_help_use));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("misc/feedback").isEmpty());

        ((EditText) help.findViewById(R.id.et_help_add_question)).setText("扫码后锁没有弹开");
        click(help.findViewById(R.id.btn_help_use));
        // The submit is asynchronous, so the test waits until the screen is finishing and the
        // success toast is the latest one.
        waitUntil(() -> help.isFinishing() && "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> r = reports().get(0);
        assertEquals(BIKE, r.get("imei"));
        // The lock screen sends type "1", and "pic" is absent because no photo was picked.
        assertEquals("1", r.get("type"));
        assertEquals("扫码后锁没有弹开", r.get("content"));
        assertNull(r.get("pic"));
    }

    @Test
    public void vehicleFaultSendsTheCheckedLabelsAndThePickedPhoto() throws Exception {
        login("13800000032");
        HelpToolActivity tool = start(HelpToolActivity.class, null);
        // The 1600×1200 file is written before the picker opens, so the real picker can offer it.
        photo(tool, 1600, 1200);
        ((CheckBox) tool.findViewById(R.id.cb_help_tool_2)).setChecked(true);
        ((CheckBox) tool.findViewById(R.id.cb_help_tool_5)).setChecked(true);
        click(tool.findViewById(R.id.iv_help_upload));
        IntentForResult pick = shadowOf(tool).getNextStartedActivityForResult();
        assertEquals(26, pick.requestCode);
        // Here the real image picker runs on the intent the tool screen sent, instead of faking
        // the picker's result as picked() does.
        ImageSelectorActivity picker = start(ImageSelectorActivity.class, pick.intent);
        picker.getListView().performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // Forwards the picker's own result code and intent to the tool screen.
        shadowOf(tool).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        click(tool.findViewById(R.id.btn_help_use));
        waitUntil(tool::isFinishing);
        Map<String, String> r = reports().get(0);
        assertEquals("2", r.get("type"));
        // Checking boxes 2 and 5 sends their two labels joined by a comma, in box order.
        assertEquals("刹车,链条", r.get("checkbox_val"));
        byte[] jpeg = Base64.getDecoder().decode(r.get("pic"));
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The decoded upload is 800×600, half of the 1600×1200 source on each side, so the screen
        // scales the photo down before sending it.
        assertEquals(800, sent.getWidth());
        assertEquals(600, sent.getHeight());
    }

    @Test
    public void parkingAndBillingReportsAreSentTheSameWay() throws Exception {
        login("13800000033");
        HelpWarningActivity warning = start(HelpWarningActivity.class, null);
        // Result code 34 is used here, where the lock screen's test used 33.
        scanned(warning, 34);
        picked(warning, photo(warning, 200, 100));
        ((EditText) warning.findViewById(R.id.et_help_add_question)).setText("停在盲道上");
        click(warning.findViewById(R.id.btn_help_use));
        waitUntil(warning::isFinishing);
        Map<String, String> r = reports().get(0);
        assertEquals(BIKE, r.get("imei"));
        assertEquals("3", r.get("type"));
        assertEquals("停在盲道上", r.get("content"));
        // Only checks that some encoded image was sent; the 200×100 photo's size is not checked.
        assertTrue(r.get("pic").length() > 100);

        // Without a "deviceno" extra, the billing screen shows its fallback text in the bike line.
        assertEquals("单车编号：无法获取单车编号", text(start(HelpLockBillingActivity.class, null), R.id.tv_bike_imei));
        HelpLockBillingActivity billing = start(HelpLockBillingActivity.class, new Intent().putExtra("deviceno", BIKE));
        assertEquals("单车编号：" + BIKE, text(billing, R.id.tv_bike_imei));
        ((EditText) billing.findViewById(R.id.et_help_add_question)).setText("还车后仍在计费");
        click(billing.findViewById(R.id.btn_help_use));
        waitUntil(billing::isFinishing);
        // Index 1 is the billing report, because the warning report above is stored first.
        r = reports().get(1);
        assertEquals(BIKE, r.get("imei"));
        assertEquals("4", r.get("type"));
        // The billing screen sends an empty "checkbox_val" string rather than leaving the field
        // out.
        assertEquals("", r.get("checkbox_val"));
        assertEquals("还车后仍在计费", r.get("content"));
    }

    /**
     * Waits until the list has laid out exactly count rows; the child index then equals the row's
     * position only while every row fits on screen.
     */
    private View row(RecyclerView list, int count, int position) {
        waitUntil(() -> list.getChildCount() == count);
        return list.getChildAt(position);
    }

    @Test
    public void categoriesLeadToEntriesAndAnEntrysPage() {
        HelpOthersActivity others = start(HelpOthersActivity.class, null);
        View used = row(others.findViewById(R.id.common_recycler_view), 2, 1);
        assertEquals("用车问题", ((TextView) used.findViewById(R.id.tv_other_question)).getText().toString());
        click(used);
        // Each hop feeds the intent the previous screen started into a new activity, so the chain
        // goes from category to entry list to page.
        HelpOtherContentActivity content = start(HelpOtherContentActivity.class, shadowOf(others).getNextStartedActivity());
        assertEquals("用车问题", content.getmTitle().getText().toString());
        View entry = row(content.findViewById(R.id.common_recycler_view), 2, 1);
        assertEquals("还车后仍在计费", ((TextView) entry.findViewById(R.id.tv_other_question)).getText().toString());
        click(entry);
        HelpOtherWebActivity web = start(HelpOtherWebActivity.class, shadowOf(content).getNextStartedActivity());
        assertEquals("还车后仍在计费", web.getmTitle().getText().toString());
        // The entry's page is loaded as inline data with a base URL, and trim() ignores whitespace
        // around the body.
        String page = shadowOf((WebView) web.findViewById(R.id.wv_help)).getLastLoadDataWithBaseURL().data;
        assertEquals("请确认车锁已关好，然后提交计费问题反馈。", page.trim());
    }

    @Test
    public void helpSheetRowsOpenTheirScreensAndTheNumberCalls() {
        UserGuideActivity host = start(UserGuideActivity.class, null);
        int[] rows = {R.id.ll_dialog_help_lock, R.id.ll_dialog_help_tools, R.id.ll_dialog_help_warning, R.id.ll_dialog_help_speech};
        Class<?>[] screens = {HelpLockActivity.class, HelpToolActivity.class, HelpWarningActivity.class, HelpOthersActivity.class};
        for (int i = 0; i < rows.length; i++) {
            HelpDialog sheet = new HelpDialog();
            sheet.show(host.getSupportFragmentManager(), "dialog");
            idleFor(10);
            click(sheet.getView().findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog"));
        }
        HelpDialog sheet = new HelpDialog();
        sheet.show(host.getSupportFragmentManager(), "dialog");
        idleFor(10);
        TextView number = sheet.getView().findViewById(R.id.tv_help_number);
        click(number);
        // Tapping the number opens a confirmation dialog; its button is found by its visible text.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ArrayList<View> call = new ArrayList<>();
        confirm.getWindow().getDecorView().findViewsWithText(call, "呼叫", View.FIND_VIEWS_WITH_TEXT);
        click(call.get(0));
        Intent dial = shadowOf(host).getNextStartedActivity();
        // Without the CALL_PHONE permission, confirming opens the dialer on "tel:" plus the number
        // shown, and the dialog closes.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number.getText(), dial.getDataString());
        assertFalse(confirm.isShowing());

        // Once the permission is granted, the same confirmation places the call directly with
        // ACTION_CALL.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(number);
        call.clear();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(call, "呼叫", View.FIND_VIEWS_WITH_TEXT);
        click(call.get(0));
        assertEquals(Intent.ACTION_CALL, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void userGuideRowsOpenTheirScreens() {
        UserGuideActivity guide = start(UserGuideActivity.class, null);
        int[] rows = {R.id.rl_user_guide_lock, R.id.rl_user_guide_tools, R.id.rl_user_guide_czsm, R.id.rl_user_guide_jbwt, R.id.rl_user_guide_all};
        Class<?>[] screens = {HelpLockActivity.class, HelpToolActivity.class, WebActivity.class, HelpWarningActivity.class, HelpOthersActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(guide.findViewById(rows[i]));
            Intent started = shadowOf(guide).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the web row's screen is opened further, to check its title and that it loads
            // the backend's page/czsm address.
            if (screens[i] == WebActivity.class) {
                WebActivity web = start(WebActivity.class, started);
                waitUntil(() -> "操作说明".contentEquals(web.getmTitle().getText()));
                assertEquals(backend.url() + "page/czsm", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void counterShowsWhatIsLeftOfThe150Characters() {
        HelpLockActivity help = start(HelpLockActivity.class, null);
        EditText question = help.findViewById(R.id.et_help_add_question);
        // Builds 40 copies of one character from a zero-filled char array; 150 − 40 = 110 is the
        // remaining count the label shows.
        question.setText(new String(new char[40]).replace('\0', '字'));
        assertEquals("还可以输入110个字", text(help, R.id.tv_help_limit));
        // An empty field shows the maximum message instead of "150 remaining".
        question.setText("");
        assertEquals("最多可输入150字", text(help, R.id.tv_help_limit));
    }
}
