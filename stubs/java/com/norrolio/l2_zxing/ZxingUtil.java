// Stand-in for the maker's l2_zxing library: switches the camera torch.
package com.norrolio.l2_zxing;

import android.hardware.Camera;
import android.util.Log;

public class ZxingUtil {
    private static Camera camera;
    private static boolean lightOn;

    public static synchronized void isLightEnable(boolean on) {
        try {
            if (on) {
                if (camera == null) {
                    camera = Camera.open();
                }
                if (camera == null) {
                    return;
                }
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.startPreview();
                lightOn = true;
            } else if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();
                releaseCamera();
            } else {
                lightOn = false;
            }
        } catch (RuntimeException e) {
            Log.w("ZxingUtil", "torch unavailable: " + e.getMessage());
            releaseCamera();
        }
    }

    public static synchronized boolean isLightOn() {
        return lightOn;
    }

    private static void releaseCamera() {
        if (camera != null) {
            try {
                camera.release();
            } catch (RuntimeException ignored) {
            }
            camera = null;
        }
        lightOn = false;
    }
}
