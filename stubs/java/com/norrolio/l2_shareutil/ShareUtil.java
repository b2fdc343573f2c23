// Stand-in for the maker's l2_shareutil library: sharing to QQ, QZone, WeChat and WeChat Moments.
// These machines have none of the platforms' apps, so every share fails as on such a phone.
package com.norrolio.l2_shareutil;

import android.app.Activity;

import com.norrolio.l2_shareutil.share.ShareListener;

public class ShareUtil {

    /**
     * platform: 1 QQ, 2 QZone, 3 WeChat, 4 WeChat Moments.
     */
    public static void shareMedia(Activity activity, int platform, String title, String summary,
                                  String targetUrl, String thumbUrl, ShareListener listener) {
        String app = platform == 1 || platform == 2 ? "QQ" : "微信";
        listener.shareFailure(new Exception("未安装" + app + "客户端"));
    }
}
