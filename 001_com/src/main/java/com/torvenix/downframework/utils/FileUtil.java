package com.torvenix.downframework.utils;

import com.example.arouter.ArouterApplcation;

import java.io.File;

/**
 * 安装包保存目录与文件删除
 */
public class FileUtil {
    /** 安装包保存目录（以 / 结尾） */
    public static final String SAVED_PATH = savedPath();

    private static String savedPath() {
        File dir = ArouterApplcation.getInstance() == null ? null : ArouterApplcation.getInstance().getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), "apk");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
