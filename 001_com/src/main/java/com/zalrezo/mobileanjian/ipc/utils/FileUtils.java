package com.zalrezo.mobileanjian.ipc.utils;

import java.io.File;

public class FileUtils {

    public static String makeAbsolutePath(String parent, String name) {
        return new File(parent, name).getAbsolutePath();
    }
}
