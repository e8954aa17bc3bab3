package com.zalrezo.gundam.fengwo.pxkj.core.models;

import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;

/**
 * 已装入虚拟空间的应用
 */
public class PackageAppData implements AppData {
    public String packageName;
    public boolean isFirstOpen = true;
    private GameInfo gameInfo;

    public PackageAppData(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
