package com.evvario.permission.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.evvario.permission.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查工具
 */
public class Util {

    /**
     * 是否已拥有该权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 未授予的权限，全部已授予时返回 null
     */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                denied.add(permission);
            }
        }
        return denied.isEmpty() ? null : denied;
    }

    /**
     * 未授予的权限，全部已授予时返回 null
     */
    public static List<PermissionBean> getDeniedPermissions(Context context, List<PermissionBean> list) {
        List<PermissionBean> denied = new ArrayList<>();
        for (PermissionBean bean : list) {
            if (!hasPermission(context, bean.PermissionName)) {
                denied.add(bean);
            }
        }
        return denied.isEmpty() ? null : denied;
    }
}
