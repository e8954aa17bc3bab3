package com.drasalia.basecommonlib.download.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * 数字解析与 html 文本
 */
public class CommonUtils {

    public static int getStringToInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getStringToLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
