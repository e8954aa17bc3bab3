package com.zalrezo.gundam.fengwo.pxkj.core.models;

import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;

/**
 * 虚拟空间内的应用
 */
public interface AppData {
    String getPackageName();

    void setGameInfo(GameInfo gameInfo);
}
