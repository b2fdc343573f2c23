/*
 * Lets the user type a ten-character code and use the camera flash as a torch while typing. A text
 * watcher reacts when the field holds exactly ten characters. With key HELP it returns the code to
 * the caller under MANUAL_LOCK and closes; with any other key it opens UnlockingActivity with the
 * code as "imei". The screen also closes on an EventModel.Unlock bus event; it registers for the
 * bus in onCreate and unregisters in onDestroy. The camera is held only while torchOff is false,
 * and onDestroy releases it if it is still held.
 */
package com.norrolio.l4_clean.ui.unlock;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.util.Constants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManualUnlockActivity extends BaseActivity {

    @BindView(R.id.et_manual_unlock)
    EditText etManualUnlock;
    @BindView(R.id.iv_manual_unlock_flashlight)
    ImageView ivManualUnlockFlashlight;

    /**
     * True means no camera is held; every open and release flips it, and onDestroy reads it to
     * decide whether to release.
     */
    private boolean torchOff = true;
    private Camera camera;
    /**
     * Mode passed by the caller: HELP returns the typed code as a result, any other value starts the
     * unlock directly.
     */
    private int key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_unlock);
        ButterKnife.bind(this);
        disableSlideBack();
        // Registration lets onEvent close this screen when UnlockingActivity posts Unlock; it is
        // paired with the unregister in onDestroy.
        Arad.bus.register(this);
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
        // Release only when the torch is on; when torchOff is true the camera was never opened or
        // was already released.
        if (!torchOff) {
            camera.stopPreview();
            camera.release();
            torchOff = true;
        }
    }

    private void initData() {
        // The caller must pass an extras bundle; getInt yields 0 when "key" is absent.
        key = getIntent().getExtras().getInt("key");
        // Phone input type brings up a digit-oriented keyboard for the code.
        etManualUnlock.setInputType(InputType.TYPE_CLASS_PHONE);
        etManualUnlock.addTextChangedListener(etWatcher);
    }

    private TextWatcher etWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Fires on each edit that leaves exactly ten characters, e.g. typing the tenth digit;
            // eleven or more characters trigger nothing.
            if (s.length() == 10) {
                // MANUAL_LOCK is what ScanUnlockActivity waits for after starting this screen
                // with request code 3.
                if (key == Constants.HELP) {
                    Intent intent = new Intent();
                    intent.putExtra("code",s.toString());
                    setResult(Constants.MANUAL_LOCK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("imei", s.toString());
                    startActivity(UnlockingActivity.class, bundle);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick(R.id.ll_manual_key)
    public void onClick(View view) {
        /*切换手电筒功能*/
        if (torchOff) {
            // Torch on needs an open camera with a running preview; torchOff false records that it
            // is now held.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.startPreview();
            ivManualUnlockFlashlight.setImageResource(R.drawable.icon_flashlight_on);
            torchOff = false;
        } else {
            // Turning the torch off stops the preview and then releases the camera, the reverse of
            // the opening order, and restores the off icon.
            camera.stopPreview();
            camera.release();
            ivManualUnlockFlashlight.setImageResource(R.drawable.icon_flashlight_off);
            torchOff = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.Unlock tModel) {
        finish();
    }

    @Override
    public String setupToolBarTitle() {
        return "手动开锁";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The back arrow runs normal back handling, so it acts like the system back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
