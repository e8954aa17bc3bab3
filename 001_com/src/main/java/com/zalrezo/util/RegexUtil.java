package com.zalrezo.util;

import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegexUtil {

    /**
     * str 是否整体匹配 regex
     */
    public static boolean match(String regex, String str) {
        if (str == null) {
            return false;
        }
        return Pattern.compile(regex).matcher(str).matches();
    }
}
