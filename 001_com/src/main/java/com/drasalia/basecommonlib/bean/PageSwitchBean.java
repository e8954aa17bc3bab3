package com.drasalia.basecommonlib.bean;

/**
 * 页面开关：bmbCard 为 1（BmConstants.switch_open）时显示购卡入口
 */
public class PageSwitchBean {
    private int bmbCard;

    public int getBmbCard() {
        return bmbCard;
    }
}
