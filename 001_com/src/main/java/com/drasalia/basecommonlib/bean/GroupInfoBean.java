package com.drasalia.basecommonlib.bean;

/**
 * 组队信息
 */
public class GroupInfoBean {
    private int teamId;
    private String cardName;
    private String captainName;
    private int joinNumber;
    private int teamNumber;
    /** 0 拼团中，1 拼团成功，2 拼团失败 */
    private int teamState;
    private String endTime;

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

    public String getEndTime() {
        return endTime;
    }
}
