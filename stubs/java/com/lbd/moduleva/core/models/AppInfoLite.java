/** Stand-in for the VirtualApp wrapper module: what adding an app to the sandbox needs. */
package com.lbd.moduleva.core.models;

public class AppInfoLite {
    public final String packageName;
    public final String path;
    public final boolean fastOpen;
    public final PXKJGameInfo PXKJGameInfo;

    public AppInfoLite(String packageName, String path, boolean fastOpen, PXKJGameInfo gameInfo) {
        this.packageName = packageName;
        this.path = path;
        this.fastOpen = fastOpen;
        this.PXKJGameInfo = gameInfo;
    }
}
