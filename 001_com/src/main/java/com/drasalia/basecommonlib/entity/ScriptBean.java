package com.drasalia.basecommonlib.entity;

/**
 * 脚本信息
 */
public class ScriptBean {
    private long id;
    private String scriptName;
    private String introduce;
    private String scriptUrl;
    private long userId;
    private String username;
    private String nickname;
    private String avatar;
    private String developerLevelName;
    private String gameName;
    private String gameIcon;
    /** 游戏的别名（本机应用名），用来找到本机已安装的游戏 */
    private java.util.List<String> gameAliasList;
    /** 0 待审核，1 审核不通过，2 已上架，3 已下架 */
    private int state;
    /** 0 免费，1 VIP，2 SVIP，3 单买，4 CIP */
    private int feeState;
    private int hot;
    private int hotState;
    private int highQuality;
    private int likeIsOrNot;
    private int totalLike;
    private int buyIsOrNot;
    /** 攻略群 */
    private long qq;
    /** 1 可试玩 */
    private int trial;
    private long trialTime;
    private int rootModel;
    private int sandbox;
    private int obstacles;
    /** 更新提示 */
    private String upgradeCopy;
    private String createTime;
    private String lastModifiedTime;
    private String scriptEndTime;
    private double monthCardPrice;
    private String monthCardPriceStr;
    private int jumpType;
    private String jumpUrl;
    private String jumpPage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getScriptUrl() {
        return scriptUrl;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getDeveloperLevelName() {
        return developerLevelName;
    }

    public void setDeveloperLevelName(String developerLevelName) {
        this.developerLevelName = developerLevelName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFeeState() {
        return feeState;
    }

    public void setFeeState(int feeState) {
        this.feeState = feeState;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getHotState() {
        return hotState;
    }

    public void setHotState(int hotState) {
        this.hotState = hotState;
    }

    public int getHighQuality() {
        return highQuality;
    }

    public void setHighQuality(int highQuality) {
        this.highQuality = highQuality;
    }

    public int getLikeIsOrNot() {
        return likeIsOrNot;
    }

    public void setLikeIsOrNot(int likeIsOrNot) {
        this.likeIsOrNot = likeIsOrNot;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public int getBuyIsOrNot() {
        return buyIsOrNot;
    }

    public void setBuyIsOrNot(int buyIsOrNot) {
        this.buyIsOrNot = buyIsOrNot;
    }

    public long getQq() {
        return qq;
    }

    public void setQq(long qq) {
        this.qq = qq;
    }

    public int getTrial() {
        return trial;
    }

    public void setTrial(int trial) {
        this.trial = trial;
    }

    public long getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(long trialTime) {
        this.trialTime = trialTime;
    }

    public int getRootModel() {
        return rootModel;
    }

    public void setRootModel(int rootModel) {
        this.rootModel = rootModel;
    }

    public int getSandbox() {
        return sandbox;
    }

    public void setSandbox(int sandbox) {
        this.sandbox = sandbox;
    }

    public int getObstacles() {
        return obstacles;
    }

    public void setObstacles(int obstacles) {
        this.obstacles = obstacles;
    }

    public String getUpgradeCopy() {
        return upgradeCopy;
    }

    public void setUpgradeCopy(String upgradeCopy) {
        this.upgradeCopy = upgradeCopy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getScriptEndTime() {
        return scriptEndTime;
    }

    public void setScriptEndTime(String scriptEndTime) {
        this.scriptEndTime = scriptEndTime;
    }

    public double getMonthCardPrice() {
        return monthCardPrice;
    }

    public void setMonthCardPrice(double monthCardPrice) {
        this.monthCardPrice = monthCardPrice;
    }

    public String getMonthCardPriceStr() {
        return monthCardPriceStr;
    }

    public void setMonthCardPriceStr(String monthCardPriceStr) {
        this.monthCardPriceStr = monthCardPriceStr;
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

    public java.util.List<String> getGameAliasList() {
        return gameAliasList;
    }

    public void setGameAliasList(java.util.List<String> gameAliasList) {
        this.gameAliasList = gameAliasList;
    }
}
