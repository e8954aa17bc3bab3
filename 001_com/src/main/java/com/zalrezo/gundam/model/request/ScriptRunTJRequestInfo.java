package com.zalrezo.gundam.model.request;

import java.io.Serializable;

/**
 * 运行脚本的统计信息: 脚本唯一号, 脚本 ID, 话题(游戏) ID
 */
public class ScriptRunTJRequestInfo implements Serializable {

    private String OnlyID;
    private long ScriptID;
    private long TopicID;

    public ScriptRunTJRequestInfo(String onlyID, long scriptID, long topicID) {
        OnlyID = onlyID;
        ScriptID = scriptID;
        TopicID = topicID;
    }

    /**
     * 由脚本帖子生成 (COC 插件): 脚本 ID 为帖子 ID
     */
    public ScriptRunTJRequestInfo(com.zalrezo.gundam.model.TwitterInfo info) {
        this(null, info.TwitterID, info.TopicID);
    }

    public String getOnlyID() {
        return OnlyID;
    }

    public long getScriptID() {
        return ScriptID;
    }

    public long getTopicID() {
        return TopicID;
    }
}
