package com.lanberix.assistant.sandbox.data;

import android.graphics.drawable.Drawable;

/**
 * 本机(或沙盒内)已安装的应用
 */
public class AppInfo {
    private String name;
    private String packageName;
    private Drawable icon;

    public AppInfo() {
    }

    public AppInfo(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
