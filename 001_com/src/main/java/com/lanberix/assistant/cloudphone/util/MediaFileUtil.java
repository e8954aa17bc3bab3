package com.lanberix.assistant.cloudphone.util;

import java.util.Locale;

/**
 * 按扩展名判断媒体文件类型
 */
public class MediaFileUtil {
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb"};
    private static final String[] AUDIO = {"mp3", "wav", "aac", "amr", "ogg", "flac", "m4a"};

    public static boolean isImageFileType(String path) {
        return hasExtension(path, IMAGE);
    }

    public static boolean isVideoFileType(String path) {
        return hasExtension(path, VIDEO);
    }

    public static boolean isAudioFileType(String path) {
        return hasExtension(path, AUDIO);
    }

    private static boolean hasExtension(String path, String[] extensions) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
