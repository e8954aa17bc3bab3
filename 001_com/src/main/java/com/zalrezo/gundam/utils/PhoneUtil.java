/*
 * Two static helpers. One maps the SIM operator code to a carrier name. The other checks that a
 * string has the shape of an 18-character ID number with a plausible birth-date field.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zalrezo.gundam.application.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {
    /**
     * 通过SIM运营商代码获取运营商信息
     *
     * @return 中国移动、中国联通、中国电信
     */
    public static String getSimOperatorByMnc() {
        BaseApplication application = BaseApplication.getInstance();
        String operator = null;
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            operator = tm.getSimOperator();
        }
        // Null is returned only when the telephony service is unavailable.
        if (operator == null) {
            return null;
        }
        switch (operator) {
            case "46000"://46000	46002	46007   都属于 中国移动
            case "46002":
            case "46007":
                return "中国移动";
            case "46003"://46003 中国电信
                return "中国电信";
            case "46001"://46001中国联通
                return "中国联通";
            default:
                break;
        }
        // Codes not listed above are returned unchanged, so callers get either a carrier name or
        // the raw code.
        return operator;
    }

    public static boolean isIdNO(String idno) {
        // Spaces are stripped before matching, so "110105 19900307 1234" is accepted like the
        // compact form. A null argument throws NullPointerException.
        idno = idno.replace(" ", "");
        String rules = "(\\d{17}[0-9xX])";
        Pattern pattern = Pattern.compile(rules);
        Matcher matcher = pattern.matcher(idno);
        if (matcher.matches()) {
            // Characters 7 to 10 form the year, 11 to 12 the month and 13 to 14 the day. For
            // example, "110105199003071234" gives 1990, 03 and 07, which passes.
            String ids = "\\d{6}(\\d{4})(\\d{2})(\\d{2}).*";
            pattern = Pattern.compile(ids);
            matcher = pattern.matcher(idno);
            // After the full match above, find always succeeds, so the date check always runs.
            if (matcher.find()) {
                String year = matcher.group(1);
                String months = matcher.group(2);
                String day = matcher.group(3);
                // The only rejections are a year below 1900, a month above 12 or a day above 31.
                // For example, year 1899 fails, while month 12 with day 31 passes.
                if (Integer.parseInt(year) < 1900 || Integer.parseInt(months) > 12 || Integer.parseInt(day) > 31) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
