/*
 * Builds, once at class load, the folder paths for scripts, their zips and UI configs, and
 * downloaded packages under the external storage root; every constant below SCRIPT_DIR ends with a
 * separator, so callers append bare file names.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.constans;

import android.os.Environment;

import java.io.File;

public class FileConfig {
    public final static String VA_DIR = "fengwo";
    public final static String SCRIPT_UICONFIG_SUFFIX = ".uicfg";

    public static final String SCRIPT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + VA_DIR;
    /**
     * For example, SCRIPT_FILE_PATH resolves to <external storage>/fengwo/pxkjscript/file/.
     */
    public static final String SCRIPT_PATH = SCRIPT_DIR + File.separatorChar + "pxkjscript" + File.separatorChar;
    public static final String SCRIPT_FILE_PATH = SCRIPT_PATH + "file" + File.separatorChar;
    public static final String SCRIPT_ZIP_PATH = SCRIPT_PATH + "zip" + File.separatorChar;
    public static final String SCRIPT_UICONFIG_PATH =SCRIPT_PATH + "uiconfig" + File.separatorChar;
    /**
     * apk下载目录
     */
    public static final String APK_DOWN_PATH = SCRIPT_DIR + File.separatorChar + "apk" + File.separatorChar;
}
