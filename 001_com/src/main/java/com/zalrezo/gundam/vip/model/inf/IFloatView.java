package com.zalrezo.gundam.vip.model.inf;

import com.zalrezo.gundam.vip.bean.VipAdResultInfo;

/**
 * 运行脚本的悬浮窗: 按运行权限的结果运行脚本或显示 VIP 浮层
 */
public interface IFloatView {

    void runScript();

    void vipAd(VipAdResultInfo info);

    void vipAd(VipAdResultInfo.AdInfoEntity infoEntity, int time);

    void tryScript();

    void banScript(String name, String btnName);

    void kickedOut(String content);

    void showVip(String name, String btnName);

    void loaderror(String name);

    void showToast(String name);

    void show();

    void hide();
}
