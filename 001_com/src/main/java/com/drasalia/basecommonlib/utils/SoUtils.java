package com.drasalia.basecommonlib.utils;

import android.content.Context;

import com.example.arouter.log.ALog;

import java.io.File;

/**
 * 加载目录里的原生库(.so)
 */
public class SoUtils {
    /**
     * 加载 dir 下的全部 .so；目录不存在时什么也不做，加载失败的库记日志后跳过
     */
    public static void loadSoFile(Context context, String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".so")) {
                try {
                    System.load(f.getAbsolutePath());
                } catch (Throwable e) {
                    ALog.e("loadSoFile " + f.getName() + ": " + e.getMessage());
                }
            }
        }
    }
}
