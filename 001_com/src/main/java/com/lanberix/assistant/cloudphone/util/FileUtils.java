package com.lanberix.assistant.cloudphone.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件与存储空间工具
 */
public class FileUtils {
    /** Free bytes of the internal data partition. */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** 1536 → "1.5 KB" */
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** The entries of a folder that pass the filter, folders first, each group by name; empty when unreadable. */
    public static List<File> getFileListByDirPath(String path, FileFilter filter) {
        List<File> list = new ArrayList<>();
        File[] files = new File(path).listFiles(filter);
        if (files == null) {
            return list;
        }
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        list.addAll(Arrays.asList(files));
        return list;
    }

    public static long getFileLength(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }
}
