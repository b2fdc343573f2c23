// Stand-in for the maker's l2_shareutil library: holds the share configuration.
package com.norrolio.l2_shareutil;

public class ShareManager {
    private static ShareConfig config;

    public static void init(ShareConfig shareConfig) {
        config = shareConfig;
    }

    public static ShareConfig getConfig() {
        return config;
    }
}
