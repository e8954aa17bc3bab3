package com.drasalia.basecommonlib.bean;

/**
 * 薅羊毛专栏的一项：应用、脚本与攻略；下面几项是一键启动页在本机记下的状态
 */
public class WoolColumnBean {
    /** 专栏项 id */
    private long id;
    /** 脚本 id */
    private long scriptId;
    /** 游戏 id（查羊毛攻略链接） */
    private long gameId;
    /** 应用名 */
    private String name;
    /** 应用图标 */
    private String icon;
    /** 应用包名 */
    private String packageName;
    /** 需要的应用版本名，"0" 为不限版本 */
    private String versionNo;
    /** 需要的应用版本号 */
    private int versionCode;
    /** 应用下载地址 */
    private String downloadLink;
    /** 脚本名，为空时只有羊毛攻略 */
    private String scriptName;
    /** 脚本简介 */
    private String introduce;
    /** 脚本收费状态 0免费 1VIP 2SVIP 4CIP */
    private int feeState;
    /** 脚本攻略标题 */
    private String strategyTitle;
    /** 脚本攻略链接 */
    private String strategyLink;
    /** 羊毛攻略标题 */
    private String woolStrategyTitle;
    /** 羊毛攻略简介 */
    private String woolStrategyIntro;
    /** 羊毛攻略需要的会员 0免费 */
    private int woolVipType;
    /** 1 固定运行时长，2 可自定义运行时间 */
    private int customTime;
    /** 运行时长（秒） */
    private int duration;
    /** 一键启动是否选中 */
    private transient boolean check;
    /** 列表绑定后才响应勾选 */
    private transient boolean init;
    /** 本机已安装的版本号，未安装为 0 */
    private transient int locationVersionCode;
    /** 0 已安装 1 下载中 2 下载失败 3 下载完成 */
    private transient int downloadState;
    /** 下载进度（百分比） */
    private transient int currentProgress;
    /** 下载好的安装包 */
    private transient java.io.File downloadFile;
    /** 用户设置的开始时间 */
    private transient String settingStartTime;
    /** 用户设置的结束时间 */
    private transient String settingEndTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getScriptId() {
        return scriptId;
    }

    public void setScriptId(long scriptId) {
        this.scriptId = scriptId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getFeeState() {
        return feeState;
    }

    public void setFeeState(int feeState) {
        this.feeState = feeState;
    }

    public String getStrategyTitle() {
        return strategyTitle;
    }

    public void setStrategyTitle(String strategyTitle) {
        this.strategyTitle = strategyTitle;
    }

    public String getStrategyLink() {
        return strategyLink;
    }

    public void setStrategyLink(String strategyLink) {
        this.strategyLink = strategyLink;
    }

    public String getWoolStrategyTitle() {
        return woolStrategyTitle;
    }

    public void setWoolStrategyTitle(String woolStrategyTitle) {
        this.woolStrategyTitle = woolStrategyTitle;
    }

    public String getWoolStrategyIntro() {
        return woolStrategyIntro;
    }

    public void setWoolStrategyIntro(String woolStrategyIntro) {
        this.woolStrategyIntro = woolStrategyIntro;
    }

    public int getWoolVipType() {
        return woolVipType;
    }

    public void setWoolVipType(int woolVipType) {
        this.woolVipType = woolVipType;
    }

    public int getCustomTime() {
        return customTime;
    }

    public void setCustomTime(int customTime) {
        this.customTime = customTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public int getLocationVersionCode() {
        return locationVersionCode;
    }

    public void setLocationVersionCode(int locationVersionCode) {
        this.locationVersionCode = locationVersionCode;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public java.io.File getDownloadFile() {
        return downloadFile;
    }

    public void setDownloadFile(java.io.File downloadFile) {
        this.downloadFile = downloadFile;
    }

    public String getSettingStartTime() {
        return settingStartTime;
    }

    public void setSettingStartTime(String settingStartTime) {
        this.settingStartTime = settingStartTime;
    }

    public String getSettingEndTime() {
        return settingEndTime;
    }

    public void setSettingEndTime(String settingEndTime) {
        this.settingEndTime = settingEndTime;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
