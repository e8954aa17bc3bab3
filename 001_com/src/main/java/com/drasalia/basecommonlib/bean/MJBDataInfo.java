package com.drasalia.basecommonlib.bean;

/**
 * 马甲包开关（按渠道与版本查询）：open 为 true 时首页隐藏脚本相关入口
 */
public class MJBDataInfo {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
