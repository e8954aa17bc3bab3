package com.drasalia.basecommonlib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页 banner、菜单等可跳转条目。
 * jumpType 为 1 时按 jumpUrl 跳转，否则按 jumpPage 跳转。
 */
public class SimpleBean {
    private long id;
    @SerializedName(value = "name", alternate = {"tabName"})
    private String name;
    @SerializedName(value = "imageUrl", alternate = {"tabIcon"})
    private String imageUrl;
    private int jumpType;
    private String jumpUrl;
    private String jumpPage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }
}
