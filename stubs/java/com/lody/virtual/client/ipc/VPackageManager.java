/** Stand-in for VirtualApp (app sandbox engine): sandbox package queries, answered from the device's record of the package. */
package com.lody.virtual.client.ipc;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.lody.virtual.client.core.VirtualCore;

import java.util.ArrayList;
import java.util.List;

public final class VPackageManager {

    private static final VPackageManager INSTANCE = new VPackageManager();

    public static VPackageManager get() {
        return INSTANCE;
    }

    /** The dangerous permissions the sandboxed package asks for. */
    public String[] getDangrousPermissions(String packageName) {
        List<String> dangerous = new ArrayList<>();
        PackageManager pm = VirtualCore.get().getUnHookPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            for (String permission : info.requestedPermissions == null ? new String[0] : info.requestedPermissions) {
                try {
                    if ((pm.getPermissionInfo(permission, 0).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerous.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // not a permission this device defines
                }
            }
        } catch (Exception e) {
            // not installed: it asks for nothing
        }
        return dangerous.toArray(new String[0]);
    }
}
