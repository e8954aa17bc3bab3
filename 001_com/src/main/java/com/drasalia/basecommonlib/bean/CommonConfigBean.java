package com.drasalia.basecommonlib.bean;

/**
 * 启动配置（配置项 value 解码后的 json）
 */
public class CommonConfigBean {
    /** 启动页广告 */
    private BannerBean splashAd;
    /** 官网地址 */
    private String wwwUrl;
    private String userProtocol;
    private String privacyProtocol;
    /** 客服中心页面 */
    private String help;
    /** 开发者交流群 */
    private String qqDeveloperGroup;
    /** 首页是否显示活动入口 */
    private boolean activityGroup;

    public BannerBean getSplashAd() {
        return splashAd;
    }

    public String getWwwUrl() {
        return wwwUrl;
    }

    public String getUserProtocol() {
        return userProtocol;
    }

    public String getPrivacyProtocol() {
        return privacyProtocol;
    }

    public String getHelp() {
        return help;
    }

    public String getQqDeveloperGroup() {
        return qqDeveloperGroup;
    }

    public boolean isActivityGroup() {
        return activityGroup;
    }
}
