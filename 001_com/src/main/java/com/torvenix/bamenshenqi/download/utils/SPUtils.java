package com.torvenix.bamenshenqi.download.utils;

import android.content.Context;

import com.example.arouter.ArouterApplcation;

/**
 * 下载模块的本地记录：应用包名 → 安装后打开的页面
 */
public class SPUtils {
    private static final String FILE_NAME = "bm_download";

    public static void putJumpUrl(String packageName, String jumpUrl) {
        ArouterApplcation.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString("jump_" + packageName, jumpUrl).apply();
    }

    public static String getJumpUrl(String packageName) {
        return ArouterApplcation.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString("jump_" + packageName, "");
    }
}
