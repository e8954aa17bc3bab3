/** Stand-in for the UTDID SDK's string helper: null or empty test. */
package com.ta.utdid2.android.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
