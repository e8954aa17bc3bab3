/** Stand-in for the VirtualApp wrapper module: the sandbox's record of one package (first-open flag, matched game). */
package com.lbd.moduleva.core.models;

public class PackageAppData implements AppData {
    public String packageName;
    public boolean isFirstOpen = true;
    private PXKJGameInfo pxkjGameInfo;

    public PackageAppData(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    public PXKJGameInfo getPXKJGameInfo() {
        return pxkjGameInfo;
    }

    public void setPXKJGameInfo(PXKJGameInfo info) {
        this.pxkjGameInfo = info;
    }
}
