// Stand-in for the maker's Arad library: string checks.
package com.norrolio.arad.utils;

public class StringUtils {

    public static boolean isPhoneFormat(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
