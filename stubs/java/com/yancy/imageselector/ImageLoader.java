// Stand-in for the Yancy ImageSelector library: how the picker shows a thumbnail.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
