package com.drasalia.basecommonlib.bean;

/**
 * 脚本页开通会员提示：标题、说明与会员类型
 */
public class VipHintConfigBean {
    private String title;
    private String content;
    /** 1 VIP，2 SVIP，4 CIP */
    private int vipType;

    public VipHintConfigBean() {
    }

    public VipHintConfigBean(String title, String content, int vipType) {
        this.title = title;
        this.content = content;
        this.vipType = vipType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getVipType() {
        return vipType;
    }
}
