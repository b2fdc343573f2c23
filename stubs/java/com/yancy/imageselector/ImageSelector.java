// Stand-in for the Yancy ImageSelector library: opens the picker for a result.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    static ImageConfig config;

    /** The picked paths come back to config's request code as "select_result" with RESULT_OK. */
    public static void open(Activity activity, ImageConfig config) {
        ImageSelector.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.requestCode);
    }
}
