package com.zalrezo.gundam.fengwo.index.bean;

/**
 * 游戏美化的一款皮肤
 */
public class BeautitySkinsInfo {

    public String SkinCode;

    /**
     * 是否为当前选中的皮肤(本地状态)
     */
    public transient boolean isCheck;
}
