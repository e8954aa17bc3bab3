package com.drasalia.basecommonlib.bean;

import java.util.List;

/**
 * 组队池：正在拼团、可以参加的团（每个团的字段与拼团记录相同）
 */
public class GroupPoolBean {
    private List<JoinGroupRecordBean> teamList;

    public List<JoinGroupRecordBean> getTeamList() {
        return teamList;
    }
}
