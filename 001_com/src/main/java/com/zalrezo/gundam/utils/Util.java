package com.zalrezo.gundam.utils;

import android.content.Context;

import com.zalrezo.gundam.constants.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具
 */
public class Util {

    /**
     * time 是否已到(不晚于 base); base 为 null 时与当前时间比较。时间格式 yyyy-MM-dd HH:mm:ss,
     * 无法解析时返回 false
     */
    public static boolean compareTime(String time, String base) {
        Date t = parseTime(time);
        if (t == null) {
            return false;
        }
        Date b = base == null ? new Date() : parseTime(base);
        if (b == null) {
            return false;
        }
        return !t.after(b);
    }

    private static Date parseTime(String time) {
        if (time == null || time.trim().length() == 0) {
            return null;
        }
        String s = time.trim().replace('T', ' ').replace('/', '-');
        int dot = s.indexOf('.');
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.CHINA);
                sdf.setLenient(false);
                return sdf.parse(s);
            } catch (Exception e) {
                // 换下一种格式
            }
        }
        return null;
    }

    /**
     * 是否高级版; 本安装包为普通版
     */
    public static boolean isAdvanceVersion() {
        return false;
    }

    /**
     * 高级版启动时须先弹出校验框
     */
    public static boolean showAdvanceCheckDialog() {
        return isAdvanceVersion();
    }

    /**
     * 删除已下载的工蚁宝安装包
     */
    public static void delGjbAPK() {
        File dir = new File(Constants.APK_FILE);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).contains("gjb")) {
                file.delete();
            }
        }
    }

    /**
     * 状态栏高度(px)
     */
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
