/*
 * Tests unlocking a bike from a typed or scanned number through the unlocking screen, against the
 * test backend. keyed builds the launch intent with a key extra, which decides whether the scan
 * screen starts UnlockingActivity or returns the number as a result. unlocking first checks that a
 * started intent targets UnlockingActivity and then builds that activity from it. qr renders a
 * real QR code bitmap for ScanUnlockActivity.handleFrame to decode. The scan screen's help dialog
 * and manual-entry button are checked in a separate test.
 */
package com.norrolio.l4_clean.ui.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.AppTest;
import com.norrolio.l4_clean.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UnlockTest extends AppTest {

    /**
     * Bike number that the backend accepts for unlocking in these tests.
     */
    private static final String BIKE = "1000000001";

    /**
     * Setting the class name with the app package makes the intent resolve to the given activity;
     * the key extra travels with it.
     */
    private Intent keyed(Class<?> cls, int key) {
        return new Intent(Intent.ACTION_VIEW).setClassName("com.norrolio.l4_clean", cls.getName()).putExtra("key", key);
    }

    private UnlockingActivity unlocking(Intent started) {
        assertEquals(UnlockingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(UnlockingActivity.class, started).setup().get();
    }

    @Test
    public void typedCodeUnlocksTheBike() throws Exception {
        login("13800000001");
        ManualUnlockActivity manual = Robolectric.buildActivity(ManualUnlockActivity.class, keyed(ManualUnlockActivity.class, 0)).setup().get();
        ((EditText) manual.findViewById(R.id.et_manual_unlock)).setText(BIKE);
        // Entering the text alone is expected to start UnlockingActivity with the number in the
        // imei extra; no button is clicked.
        Intent started = shadowOf(manual).getNextStartedActivity();
        assertEquals(BIKE, started.getStringExtra("imei"));
        UnlockingActivity unlocking = unlocking(started);
        // After the unlock request is sent, the test lets 100 and then 15000 pass before expecting
        // the success title; after 2000 more, both screens must be finishing.
        waitUntil(() -> !backend.calls("device/unlock").isEmpty());
        idleFor(100);
        idleFor(15000);
        waitUntil(() -> "开锁成功".contentEquals(unlocking.getmTitle().getText()));
        // A successful unlock keeps the bike number under useImei in the preferences.
        assertEquals(BIKE, Arad.preferences.getString("useImei"));
        idleFor(2000);
        assertTrue(unlocking.isFinishing());
        assertTrue(manual.isFinishing());
    }

    @Test
    public void unknownBikeShowsTheServersErrorAndCloses() {
        login("13800000002");
        // An unknown number shows the backend's error text as a toast and closes the screen on its
        // own.
        UnlockingActivity unlocking = Robolectric.buildActivity(UnlockingActivity.class,
                new Intent().putExtra("imei", "9999999999")).setup().get();
        waitUntil(unlocking::isFinishing);
        assertEquals("车辆不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Copies the 200 by 200 BitMatrix into ARGB pixels, opaque black for set modules and opaque
     * white otherwise, stored row by row at index y * 200 + x.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scannedCodeUnlocksOrComesBack() throws Exception {
        login("13800000003");
        ScanUnlockActivity scan = Robolectric.buildActivity(ScanUnlockActivity.class, keyed(ScanUnlockActivity.class, 0)).setup().get();
        // From a link that carries the number, the scan screen starts unlocking with that number
        // as imei and then finishes itself.
        scan.handleFrame(qr("https://bike.example/s?no=" + BIKE));
        assertEquals(BIKE, shadowOf(scan).getNextStartedActivity().getStringExtra("imei"));
        assertTrue(scan.isFinishing());

        // With key 3 the scan screen starts nothing; it sets result code 33 and returns the number
        // in the code extra.
        ScanUnlockActivity forHelp = Robolectric.buildActivity(ScanUnlockActivity.class, keyed(ScanUnlockActivity.class, 3)).setup().get();
        forHelp.handleFrame(qr("x" + BIKE));
        assertEquals(33, shadowOf(forHelp).getResultCode());
        assertEquals(BIKE, shadowOf(forHelp).getResultIntent().getStringExtra("code"));

        ScanUnlockActivity shortCode = Robolectric.buildActivity(ScanUnlockActivity.class, keyed(ScanUnlockActivity.class, 0)).setup().get();
        // A five-digit payload is rejected with a toast, and the screen finishes all the same.
        shortCode.handleFrame(qr("12345"));
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(shortCode.isFinishing());
    }

    @Test
    public void scanScreenButtonsOpenManualEntryAndHelp() {
        ActivityController<ScanUnlockActivity> c = Robolectric.buildActivity(ScanUnlockActivity.class, keyed(ScanUnlockActivity.class, 0)).setup();
        ScanUnlockActivity scan = c.get();
        scan.findViewById(R.id.diy_toolbar_tv_help).performClick();
        idleFor(10);
        // The help dialog is found by its fragment tag; its pager is expected to hold three pages,
        // the first of them with a title.
        DialogFragment help = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("pageDialog");
        ViewPager pager = help.getView().findViewById(R.id.vp_help);
        waitUntil(() -> pager.getAdapter().getCount() == 3);
        assertTrue(((TextView) pager.getChildAt(0).findViewById(R.id.tv_help_page_title)).getText().length() > 0);
        // Clicking the dialog's image view dismisses it, so the tag no longer finds a fragment.
        help.getView().findViewById(R.id.iv_dialog_help_view_page).performClick();
        idleFor(10);
        assertEquals(null, scan.getSupportFragmentManager().findFragmentByTag("pageDialog"));

        // Manual entry opens ManualUnlockActivity with the same key 0 and finishes the scan
        // screen.
        scan.findViewById(R.id.ll_scan_unlock_manual).performClick();
        Intent manual = shadowOf(scan).getNextStartedActivity();
        assertEquals(ManualUnlockActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals(0, manual.getIntExtra("key", -1));
        assertTrue(scan.isFinishing());
    }
}
