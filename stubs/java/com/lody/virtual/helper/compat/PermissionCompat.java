/** Stand-in for VirtualApp (app sandbox engine): runtime-permission checks, answered by the host app's own grants. */
package com.lody.virtual.helper.compat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lody.virtual.client.core.VirtualCore;

public class PermissionCompat {

    public static boolean isCheckPermissionRequired(ApplicationInfo info) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && info != null
                && info.targetSdkVersion >= Build.VERSION_CODES.M;
    }

    public static boolean checkPermissions(String[] permissions, boolean is64Bit) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        Context c = VirtualCore.get().getContext();
        if (c == null) {
            return false;
        }
        for (String p : permissions) {
            if (c.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
