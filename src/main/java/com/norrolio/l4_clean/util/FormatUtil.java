package com.norrolio.l4_clean.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text forms of the server's times, which are Unix seconds.
 */
public class FormatUtil {

    /**
     * A count of seconds as "mm:ss".
     */
    public static String formatDate2MS(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate2YM(String seconds) {
        return format("yyyy年MM月", Long.parseLong(seconds));
    }

    public static String formatDate2YMDHMS(Integer seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
