package com.lanberix.assistant.cloudphone.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 版本检查
 */
public class CheckVersionUtil {
    /** True for a build whose manifest meta-data "cisha" is set: that build sells no renewals in the list. */
    public static boolean isCiSha(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("cisha", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
