package com.zalrezo.gundam.fengwo.bean;

import android.graphics.drawable.Drawable;

/**
 * 本地已安装游戏: 名称、图标和排序首字母
 */
public class GroupMemberBean {

    private String Name;
    private Drawable ImageUrl;
    private String SortLetters;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Drawable getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(Drawable imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getSortLetters() {
        return SortLetters;
    }

    public void setSortLetters(String sortLetters) {
        SortLetters = sortLetters;
    }
}
