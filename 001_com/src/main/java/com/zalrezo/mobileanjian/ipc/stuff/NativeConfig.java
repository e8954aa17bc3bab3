package com.zalrezo.mobileanjian.ipc.stuff;

/**
 * 传给脚本引擎的设备配置
 */
public class NativeConfig {

    private static boolean rootFlag;
    private static String deviceInfo;
    private static String deviceBrand;
    private static String apiLevel;
    private static String kbFilePath;
    private static String sdCardPath;

    public static void setRootFlag(boolean flag) {
        rootFlag = flag;
    }

    public static boolean isRoot() {
        return rootFlag;
    }

    public static void setDeviceInfo(String info) {
        deviceInfo = info;
    }

    public static void setDeviceBrand(String brand) {
        deviceBrand = brand;
    }

    public static void setApiLevel(String level) {
        apiLevel = level;
    }

    public static void setKbFilePath(String path) {
        kbFilePath = path;
    }

    public static void setSdCardPath(String path) {
        sdCardPath = path;
    }
}
