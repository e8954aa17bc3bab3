package com.zalrezo.gundam.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /**
     * 隐藏软键盘
     */
    public static void keyboardHide(Context context) {
        if (context instanceof Activity) {
            keyboardHide(context, ((Activity) context).getCurrentFocus());
        }
    }

    public static void keyboardHide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** root 工具的下载地址和包名 */
    public static final String ROOT_TOOL_URL = "http://tools.example/help/jiaoben/rootdashi.apk";
    public static final String ROOT_TOOL_PACKAGE = "com.example.roottool";

    /**
     * root 工具的下载信息
     */
    public static com.zalrezo.gundam.model.TopicListInfoResultInfo initUpdate() {
        com.zalrezo.gundam.model.TopicListInfoResultInfo info = new com.zalrezo.gundam.model.TopicListInfoResultInfo();
        info.setDownPath(ROOT_TOOL_URL);
        info.setPackName(ROOT_TOOL_PACKAGE);
        return info;
    }

    /**
     * 下载进度 0~1; 总大小未知时为 0
     */
    public static float getDownloadProgress(long dSize, long fSize) {
        return fSize <= 0 ? 0 : (float) dSize / fSize;
    }

    /**
     * 帖子内容转为显示用的文字(去掉首尾空白)
     */
    public static void analysisTwitterContent(com.zalrezo.gundam.model.TwitterInfo info) {
        String content = info.getContent();
        info.setContentStr(content == null ? "" : content.trim());
    }

    /**
     * "#话题#内容" 分为 {话题, 内容}; 不以 # 开头时为 {"", 原文}
     */
    public static String[] analysisStr(String content) {
        if (content != null && content.startsWith("#")) {
            int end = content.indexOf('#', 1);
            if (end > 0) {
                return new String[]{content.substring(1, end), content.substring(end + 1)};
            }
        }
        return new String[]{"", content == null ? "" : content};
    }

    /**
     * 删除文件或目录 (含其中的文件)
     */
    public static void DeleteFolder(String path) {
        com.zalrezo.util.FileUtils.delFile(path);
    }

    /**
     * 把 zip 文件解压到 folderPath 目录
     */
    public static void upZipFile(String zipPath, String folderPath) throws java.util.zip.ZipException, java.io.IOException {
        java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(zipPath);
        try {
            java.util.Enumeration<? extends java.util.zip.ZipEntry> entries = zipFile.entries();
            String base = new java.io.File(folderPath).getCanonicalPath() + java.io.File.separator;
            while (entries.hasMoreElements()) {
                java.util.zip.ZipEntry entry = entries.nextElement();
                java.io.File out = new java.io.File(folderPath, entry.getName());
                if (!(out.getCanonicalPath() + java.io.File.separator).startsWith(base)) {
                    throw new java.io.IOException("zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (java.io.InputStream in = zipFile.getInputStream(entry);
                     java.io.OutputStream os = new java.io.FileOutputStream(out)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        } finally {
            zipFile.close();
        }
    }

    /**
     * 按目标宽高取样解码图片; 解码失败返回 null
     */
    public static android.graphics.Bitmap optionsBitmap(Context context, String path, int width, int height) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    public static android.graphics.Bitmap optionsBitmap(Context context, int resId, int width, int height) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return android.graphics.BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    private static int sampleSize(android.graphics.BitmapFactory.Options options, int width, int height) {
        int size = 1;
        while (width > 0 && height > 0 && options.outWidth / (size * 2) >= width && options.outHeight / (size * 2) >= height) {
            size *= 2;
        }
        return size;
    }
}
