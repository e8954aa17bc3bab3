/*
 * Static entry points that find which requested permissions are not yet granted and, when needed,
 * open the permission dialog, which then makes the system request. The string and PermissionBean
 * forms both go through Util.getDeniedPermissions and RootPermissionDialog.showDialog, and the
 * callback forms report success at once when no dialog is opened.
 */
package com.evvario.permission;

import android.content.Context;

import com.evvario.permission.bean.PermissionBean;
import com.evvario.permission.dialog.RootPermissionDialog;
import com.evvario.permission.util.Util;

import java.util.List;

public class PermissionsUtil {

    /**
     * 请求权限
     */
    public static void requestPermissions(Context context, String... permissions) {

        List<String> noPermissions = Util.getDeniedPermissions(context, permissions);

        // Only a null result skips the dialog. A non-null list, even an empty one, opens it, and
        // the dialog receives the full permissions array, not just the denied ones.
        if (noPermissions != null) {//判断是否拥有全部权限
            //弹出dialog申请权限
            RootPermissionDialog.showDialog(context, permissions);
        }

    }


    public static void requestPermissions(Context context, PermissionCallback permissionCallback, String... permissions) {

        List<String> noPermissions = Util.getDeniedPermissions(context, permissions);

        if (noPermissions != null) {//判断是否拥有全部权限
            //弹出dialog申请权限
            RootPermissionDialog.showDialog(context, permissionCallback, permissions);

        } else {
            // A null callback is allowed here, so nothing is reported when no dialog opens. On the
            // dialog path a null callback is replaced by the dialog's own toast callback.
            if (permissionCallback != null) {
                permissionCallback.requestPermissionsSuccess();
            }

        }

    }


    public static void requestPermissions(Context context, List<PermissionBean> list) {

        List<PermissionBean> noPermissions = Util.getDeniedPermissions(context, list);

        if (noPermissions != null) {//判断是否拥有全部权限
            //弹出dialog申请权限
            RootPermissionDialog.showDialog(context, list);
        }

    }

    public static void requestPermissions(Context context, PermissionCallback permissionCallback, List<PermissionBean> list) {

        List<PermissionBean> noPermissions = Util.getDeniedPermissions(context, list);

        if (noPermissions != null) {//判断是否拥有全部权限
            //弹出dialog申请权限
            RootPermissionDialog.showDialog(context, permissionCallback, list);

        } else {
            if (permissionCallback != null) {
                permissionCallback.requestPermissionsSuccess();
            }

        }

    }


    public static boolean getDialogIsShow() {
        return RootPermissionDialog.isShow();
    }

}
