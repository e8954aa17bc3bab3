/** Stand-in for the VirtualApp wrapper module: a device app that may be cloned into the sandbox. */
package com.lbd.moduleva.core.models;

public class AppInfo {
    public String packageName;
    public String path;
    public boolean fastOpen;
    public CharSequence name;
    public PXKJGameInfo PXKJGameInfo;
}
