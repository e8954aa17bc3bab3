package com.zalrezo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    public static boolean isFileExits(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExits(String dir, String name) {
        return dir != null && name != null && new File(dir, name).exists();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    public static boolean delFile(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFile(child.getAbsolutePath());
                }
            }
        }
        return file.delete();
    }

    /**
     * 删除目录中文件名含 filter 的文件
     */
    public static void delFileFilter(String dir, String filter) {
        File[] files = new File(dir).listFiles();
        if (files != null && filter != null) {
            for (File file : files) {
                if (file.getName().contains(filter)) {
                    delFile(file.getAbsolutePath());
                }
            }
        }
    }

    public static boolean copyFile(String from, String to) {
        try {
            InputStream in = new FileInputStream(from);
            try {
                File target = new File(to);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取文本文件; 读不到时返回 null
     */
    public static String readFileContent(String path) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                byte[] data = new byte[(int) new File(path).length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
                return new String(data, 0, off, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeFile(String path, String content, boolean append) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            OutputStream out = new FileOutputStream(file, append);
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
