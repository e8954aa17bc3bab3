package com.drasalia.basecommonlib.bean;

/**
 * 拼团记录
 */
public class JoinGroupRecordBean {
    /** 团队 id */
    private int teamId;
    /** 拼团的会员卡名 */
    private String cardName;
    /** 团长昵称 */
    private String captainName;
    /** 已参团人数 / 成团人数 */
    private int joinNumber;
    private int teamNumber;
    /** 0 拼团中，1 拼团成功，2 拼团失败 */
    private int teamState;
    private String createTime;

    public int getTeamId() {
        return teamId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCaptainName() {
        return captainName;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public int getTeamNumber() {
        return teamNumber;
    }

    public int getTeamState() {
        return teamState;
    }

    public String getCreateTime() {
        return createTime;
    }
}
