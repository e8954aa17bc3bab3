/*
 * Defines the working directories, some under the external storage root and some under
 * Constants.FENGWO_FILE, and createDir makes each one that does not yet exist. Every path ends
 * with a separator so file names can be appended directly. createDir is an instance method
 * although it touches only static paths, so callers need an instance to run it.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.constans;

import android.os.Environment;

import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.util.FileUtils;

import java.io.File;

public class YXFWFileUtils {
    /**
     * Private base ending with a separator, so each constant below appends only a folder name.
     */
    private final static String FILE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separatorChar;
    public final static String FILE_DIR_ROOT = FILE_DIR + "fengwo" + File.separatorChar;
    public final static String FILE_DIR_IMG_WELCOME = FILE_DIR_ROOT + "welImg" + File.separatorChar;
    public final static String FILE_DIR_ERROR_LOG = FILE_DIR_ROOT + "Crash" + File.separatorChar;
    public static final String FILE_DIR_CACHE_PATH = FILE_DIR_ROOT + "Cache" + File.separatorChar;
    public static final String SHUJUMAIDIAN_DIR = FILE_DIR_ROOT + "actiolLL" + File.separatorChar;
    /**
     * This and the three paths below hang off Constants.FENGWO_FILE rather than FILE_DIR_ROOT, so
     * they follow wherever that constant points.
     */
    public static final String FILE_DIR_SCRIPT_PATH = Constants.FENGWO_FILE + "script" + File.separatorChar;


    public static final String FILE_DIR_PXKJAPP_PATH = Constants.FENGWO_FILE + "pxkjapp" + File.separatorChar;
    public static final String FILE_DIR_SS_PATH = Constants.FENGWO_FILE + "ss" + File.separatorChar;
    public static final String FILE_DIR_ANR_PATH = Constants.FENGWO_FILE + "anr" + File.separatorChar;

    /**
     * Checks and then creates each folder in turn, the root ahead of the folders nested in it; the
     * existence checks make repeated calls leave existing folders alone.
     */
    public void createDir() {
        // 项目根目录
        if (!FileUtils.isFileExits(FILE_DIR_ROOT)) {
            FileUtils.createDir(FILE_DIR_ROOT);
        }
        // 创建图片目录
        if (!FileUtils.isFileExits(FILE_DIR_IMG_WELCOME)) {
            FileUtils.createDir(FILE_DIR_IMG_WELCOME);
        }
        // 创建错误日志目录
        if (!FileUtils.isFileExits(FILE_DIR_ERROR_LOG)) {
            FileUtils.createDir(FILE_DIR_ERROR_LOG);
        }
        // 创建缓存文件目录
        if (!FileUtils.isFileExits(FILE_DIR_CACHE_PATH)) {
            FileUtils.createDir(FILE_DIR_CACHE_PATH);
        }
        // 脚本目录
        if (!FileUtils.isFileExits(FILE_DIR_SCRIPT_PATH)) {
            FileUtils.createDir(FILE_DIR_SCRIPT_PATH);
        }
        if (!FileUtils.isFileExits(SHUJUMAIDIAN_DIR)) {
            FileUtils.createDir(SHUJUMAIDIAN_DIR);
        }
        if (!FileUtils.isFileExits(FILE_DIR_PXKJAPP_PATH)) {
            FileUtils.createDir(FILE_DIR_PXKJAPP_PATH);
        }
        if (!FileUtils.isFileExits(FILE_DIR_SS_PATH)) {
            FileUtils.createDir(FILE_DIR_SS_PATH);
        }

        if (!FileUtils.isFileExits(FILE_DIR_ANR_PATH)) {
            FileUtils.createDir(FILE_DIR_ANR_PATH);
        }
    }
}
