package com.drasalia.basecommonlib.bean;

import com.drasalia.basecommonlib.entity.ScriptBean;

import java.util.List;

/**
 * 脚本作者的主页：昵称、头像、简介与发布的脚本
 */
public class UserInfoBean {
    private long userId;
    private String nickname;
    private String avatar;
    private String introduce;
    private List<ScriptBean> scriptList;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<ScriptBean> getScriptList() {
        return scriptList;
    }

    public void setScriptList(List<ScriptBean> scriptList) {
        this.scriptList = scriptList;
    }
}
