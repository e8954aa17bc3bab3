/*
 * Detects whether the activity's screen has a notch and estimates the notch height. It combines
 * vendor checks for Xiaomi, Huawei, OPPO and vivo with the Android 9 display-cutout API. The
 * vendor checks read hidden system classes by reflection, or a system feature flag, and any
 * reflection failure is logged and treated as no notch. hasNotch ORs every check. getNotchHeight
 * tries the vendors in a fixed order and returns the first size found. The cutout API is used only
 * by hasNotch, so a device that only it reports as notched gets a height of 0.
 */
package com.zalrezo.gundam.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 刘海屏工具类
 */
public class NotchUtils {
    /**
     * Feature flag passed to FtFeature.isFeatureSupport in the vivo check.
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    public static final int VIVO_FILLET = 0x00000008;//是否有圆角


    /**
     * 判断是否有刘海屏
     * @param activity
     * @return
     */
    public static boolean hasNotch(Activity activity){
        // The checks short-circuit left to right. The Xiaomi property is read only on Xiaomi
        // devices, and every other device gets 0 there.
        return getInt("ro.miui.notch",activity) == 1 || hasNotchAtHuawei(activity)
                || hasNotchAtOPPO(activity) || hasNotchAtVivo(activity) || isAndroidP(activity) != null;
    }

    /**
     * android9.0刘海屏识别
     * @param activity
     * @return
     */
    private static final DisplayCutout isAndroidP(Activity activity){
        View decorView = activity.getWindow().getDecorView();

        // Below API 28 (Android P) there is no cutout API, so null is returned without reading
        // insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // getRootWindowInsets is null until the view is attached to a window, so calling
            // before attachment makes this check report no cutout.
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null){
                return windowInsets.getDisplayCutout();
            }else {
                return null;
            }
        }
        return null;
    }

    /**
     * 获得系统参数，判断是否有刘海屏
     * @param key
     * @param context
     * @return
     */
    private static int getInt(String key,Activity context){
        int result = 0;
        // The manufacturer must equal "Xiaomi" exactly. For any other value no reflection happens
        // and 0 is returned.
        if("Xiaomi".equals(Build.MANUFACTURER)){
            try {
                ClassLoader cl = context.getClassLoader();
                Class systemPropertiesClass = cl.loadClass("android.os.SystemProperties");
                //参数类型
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;

                Method get = systemPropertiesClass.getMethod("getInt",typeArgs);
                //参数值
                Object[] valueArgs = new Object[2];
                valueArgs[0] = key;
                valueArgs[1] = 0;
                // getInt is static, so the receiver passed to invoke is ignored. The default of 0
                // makes a missing property read as no notch.
                result = (int) get.invoke(systemPropertiesClass,valueArgs);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 华为刘海屏判断
     * @param context
     * @return
     */
    private static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class hwNotchSizeUtilClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtilClass.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(hwNotchSizeUtilClass);
        } catch (ClassNotFoundException e) {
            Log.e("LHP", "hasNotchAtHuawei ClassNotFoundExceptionn");
        } catch (NoSuchMethodException e) {
            Log.e("LHP", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("LHP", "hasNotchAtHuawei Exception");
        } finally {
            // Returning from finally discards any exception, including unchecked ones, so every
            // failure yields false.
            return ret;
        }
    }

    /**
     * vivo判断是否有刘海屏
     * @param context
     * @return
     */
    private static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class ftFeatureClass = classLoader.loadClass("android.util.FtFeature");
            Method get = ftFeatureClass.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(ftFeatureClass, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("LHP", "hasNotchAtVivo ClassNotFoundExceptionn");
        } catch (NoSuchMethodException e) {
            Log.e("LHP", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("LHP", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

    /**
     * oppo 判断是否有刘海屏
     * @param context
     * @return
     */
    private static boolean hasNotchAtOPPO(Context context) {
        // OPPO is detected through a declared system feature, with no reflection needed.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    /**
     * 获取刘海屏的高度
     * @param activity
     * @return
     */
    public static int getNotchHeight(Activity activity){
        if (getInt("ro.miui.notch",activity) == 1) {
            // Xiaomi height comes from the framework's "notch_height" dimen. If that resource id
            // is 0, the code falls through to the other vendor checks.
            int resourceId = activity.getResources().getIdentifier("notch_height","dimen","android");
            if (resourceId > 0) {
                return activity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        if(hasNotchAtHuawei(activity)){
            int[] ret = {0,0};
            try {
                ClassLoader cl = activity.getClassLoader();
                Class hwNotchSizeUtilClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = hwNotchSizeUtilClass.getMethod("getNotchSize");
                // getNotchSize returns an int array, and its second element is returned as the
                // height.
                ret = (int[]) get.invoke(hwNotchSizeUtilClass);

                return ret[1];
            } catch (ClassNotFoundException e) {
                Log.e("test", "getNotchSize ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("test", "getNotchSize NoSuchMethodException");
            } catch (Exception e) {
                Log.e("test", "getNotchSize Exception");
            }
            // A Huawei reflection failure returns 0 without trying the OPPO or vivo branches.
            return 0;
        }
        if(hasNotchAtOPPO(activity)){
            // A fixed 80 raw pixels, not converted from dp as in the vivo branch.
            return 80;//刘海屏为80
        }
        if(hasNotchAtVivo(activity)){
            // A fixed 27 dp converted to pixels for the current display density.
            return Util.dip2px(activity,27);//27dp
        }
        return 0;
    }

}
