package com.zalrezo.mobileanjian.ipc.stuff;

/**
 * 发给 root 进程的设备信息
 */
public class DeviceInfo {

    private static int screenResolutionX;
    private static int screenResolutionY;
    private static String imei;
    private static String macAddr;
    private static String defaultIm;
    private static String myIm;
    private static String sdPath;

    public static int getScreenResolutionX() {
        return screenResolutionX;
    }

    public static void setScreenResolutionX(int x) {
        screenResolutionX = x;
    }

    public static int getScreenResolutionY() {
        return screenResolutionY;
    }

    public static void setScreenResolutionY(int y) {
        screenResolutionY = y;
    }

    public static void setImei(String value) {
        imei = value;
    }

    public static void setMacAddr(String value) {
        macAddr = value;
    }

    public static void setDefaultIm(String value) {
        defaultIm = value;
    }

    public static String getDefault_im() {
        return defaultIm;
    }

    public static void setMyIm(String value) {
        myIm = value;
    }

    public static String getMy_im() {
        return myIm;
    }

    public static void setSdPath(String value) {
        sdPath = value;
    }
}
