/** Stand-in for VirtualApp (app sandbox engine): sandbox package queries; the sandbox holds no packages. */
package com.lody.virtual.client.ipc;

public final class VPackageManager {

    private static final VPackageManager INSTANCE = new VPackageManager();

    public static VPackageManager get() {
        return INSTANCE;
    }

    /** The dangerous permissions the sandboxed package asks for: none, as no package is installed. */
    public String[] getDangrousPermissions(String packageName) {
        return new String[0];
    }
}
