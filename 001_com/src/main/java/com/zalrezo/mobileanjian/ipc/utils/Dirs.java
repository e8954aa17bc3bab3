/*
 * Builds this app's folder paths under external storage, creating each folder when it is requested
 * and returning its absolute path. The three subfolder getters go through getAnjianDirectory, so
 * each call also creates the parent folder if it is missing.
 */
package com.zalrezo.mobileanjian.ipc.utils;

import android.os.Environment;

import java.io.File;

public class Dirs
{
    private static final String DIR_ANJIAN = "MobileAnjian";
    private static final String DIR_MQTEMP = "MQTemp";
    private static final String DIR_ServerTemp = "ServerTemp";
    private static final String DIR_SCRIPT = "Script";

    public static String getSdCardDirectory()
    {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getAnjianDirectory()
    {
        return mkdirs(FileUtils.makeAbsolutePath(getSdCardDirectory(), DIR_ANJIAN));
    }

    public static String getServerTempDirectory()
    {
        return mkdirs(FileUtils.makeAbsolutePath(getAnjianDirectory(), DIR_ServerTemp));
    }

    public static String getMqTempDirectory()
    {
        return mkdirs(FileUtils.makeAbsolutePath(getAnjianDirectory(), DIR_MQTEMP));
    }

    public static String getScriptDirectory()
    {
        return mkdirs(FileUtils.makeAbsolutePath(getAnjianDirectory(), DIR_SCRIPT));
    }

    /**
     * Creates any missing parent folders as well; a path that already exists is returned without
     * change.
     */
    private static String mkdirs(String path)
    {
        File f = new File(path);
        if (!f.exists())
        {
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }
}
