/*
 * A QR scan screen built on SimpleCaptureActivity that turns a scanned string into a ten-character
 * code and passes it on according to key. With key MAIN the code starts UnlockingActivity and this
 * screen closes. With key HELP the code goes back to the caller under SCAN_LOCK. The manual-entry
 * button opens ManualUnlockActivity: under MAIN it replaces this screen, otherwise it runs as
 * request 3 and its result is forwarded. Other buttons toggle the flash through ZxingUtil, close
 * the screen or show the help dialog, and analytics session timing is reported in onResume and
 * onPause.
 */
package com.norrolio.l4_clean.ui.unlock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_zxing.SimpleCaptureActivity;
import com.norrolio.l2_zxing.ZxingUtil;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.support.dialog.HelpViewPagerDialog;
import com.norrolio.l4_clean.util.Constants;
import com.umeng.analytics.MobclickAgent;

public class ScanUnlockActivity extends SimpleCaptureActivity {

    @BindView(R.id.iv_scan_unlock_flashlight)
    ImageView ivScanUnlockFlashlight;
    /**
     * Mode from the caller: MAIN starts unlocking, HELP returns the scanned code as a result.
     */
    private int key;
    /**
     * Flash state as last requested here; starts false and flips on each tap of the flash button.
     */
    private boolean isOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_code_scan);
        ButterKnife.bind(this);
        // Extras must be present; a missing "key" reads as 0.
        key = getIntent().getExtras().getInt("key");
    }

    /**
     * 显示帮助页面的对话框
     */
    private void showHelpPageDialog(FragmentManager fm) {
        // Any dialog still tagged "pageDialog" is removed before a new one is shown, so repeated
        // taps don't stack help dialogs; addToBackStack lets back undo this transaction.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("pageDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commit();
        // Create and show the dialog.
        HelpViewPagerDialog helpViewPagerDialog = new HelpViewPagerDialog();
        // show adds the dialog under the same tag, so the next call finds and removes it.
        helpViewPagerDialog.show(fm, "pageDialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void handleResult(String resultString) {
        Log.i("aaaa","字符串"+resultString);
        Log.i("aaaa","字符串长度："+resultString.length());
        // A string shorter than ten characters cannot yield a code, so the screen shows an
        // invalid-code toast and closes.
        if (resultString.length() < 10) {
            MessageUtils.showLongToast(this, "无效二维码");
            finish();
        } else {
            // Keeps the last ten characters: a 25-character string gives characters 15 to 24, and
            // a string of exactly ten is used whole.
            String imei = resultString.substring(resultString.length() - 10, resultString.length());
            Log.i("resultString", "imei:" + imei);
            if (key == Constants.HELP) {
                // SCAN_LOCK carries the code back to whoever started this screen with key HELP.
                setResult(Constants.SCAN_LOCK, getIntent().putExtra("code", imei));
                finish();
            } else if (key == Constants.MAIN) {
                Intent intent = new Intent(this, UnlockingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("imei", imei);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the manual entry started below; its MANUAL_LOCK result is passed on as
        // SCAN_LOCK, so the caller gets the same code whether it was scanned or typed.
        if (requestCode == 3 && resultCode == Constants.MANUAL_LOCK) {
            // The code arrives under "code", where ManualUnlockActivity put it, and is added to
            // this screen's launching intent, which becomes the result.
            setResult(Constants.SCAN_LOCK, getIntent().putExtra("code", data.getStringExtra("code")));
            Log.i("resultString", "扫码后返回的imei:" + data.getStringExtra("code"));
            finish();
        }
    }

    @OnClick({R.id.ll_scan_unlock_flashlight, R.id.diy_toolbar_iv_back, R.id.diy_toolbar_tv_help, R.id.ll_scan_unlock_manual})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_unlock_flashlight:
                // The icon and the flash both follow the flipped value, so they stay in step as
                // long as only this button changes the flash.
                isOpen = !isOpen;
                if (isOpen) {
                    ivScanUnlockFlashlight.setImageResource(R.drawable.icon_flashlight_on);
                } else {
                    ivScanUnlockFlashlight.setImageResource(R.drawable.icon_flashlight_off);
                }
                ZxingUtil.isLightEnable(isOpen);

                break;

            case R.id.diy_toolbar_iv_back:
                finish();
                break;

            case R.id.diy_toolbar_tv_help:
                showHelpPageDialog(getSupportFragmentManager());
                break;

            case R.id.ll_scan_unlock_manual:
                // With key MAIN the manual screen takes over and this one closes; otherwise this
                // screen waits for the typed code.
                if (key == Constants.MAIN) {
                    Intent intent = new Intent(this, ManualUnlockActivity.class);
                    Bundle bundle = new Bundle();
                    // The manual screen gets MAIN, which is not HELP, so it starts the unlock
                    // itself and nothing comes back here.
                    bundle.putInt("key", Constants.MAIN);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent1 = new Intent(this, ManualUnlockActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("key", Constants.HELP);
                    intent1.putExtras(bundle1);
                    // Request code 3 must match the check in onActivityResult, or the typed code
                    // is never forwarded.
                    startActivityForResult(intent1, 3);
                }
                break;
        }
    }
}
