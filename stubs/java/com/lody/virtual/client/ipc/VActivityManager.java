/** Stand-in for VirtualApp (app sandbox engine): process queries; no sandboxed app ever runs here. */
package com.lody.virtual.client.ipc;

public final class VActivityManager {

    private static final VActivityManager INSTANCE = new VActivityManager();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public boolean isAppRunning(String packageName, int userId) {
        return false;
    }
}
