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

    /**
     * An 18-character ID number: 17 digits, then the check digit of their weighted sum (0-9 or X).
     */
    public static boolean isIDCardFormat(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
