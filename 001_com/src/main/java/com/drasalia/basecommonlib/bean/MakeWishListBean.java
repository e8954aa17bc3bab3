package com.drasalia.basecommonlib.bean;

/**
 * 心愿单列表的一项：游戏名
 */
public class MakeWishListBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
