package com.zalrezo.gundam.inf;

/**
 * 修改头像和昵称的回调
 */
public interface IUpdateUserCallBack {
    /**
     * 选了本地图片作为头像
     */
    void updateUSer(String picPath);

    /**
     * 选了内置头像
     */
    void updateUSer(int resId);

    void updateName(String name);
}
