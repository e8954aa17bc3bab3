package com.zalrezo.gundam.fengwo.pxkj.core.models;

import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;

/**
 * 本机应用
 */
public class AppInfo {
    public String packageName;
    public CharSequence name;
    public boolean isLocalInstall;
    private GameInfo gameInfo;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
