package com.zalrezo.gundam.tools.push.manager;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * 友盟推送通道: 别名(UCID)和标签。本安装包不带推送 SDK, 这里只记下设置的别名和标签
 */
public class UMMpushManager {

    private static UMMpushManager instance;

    private boolean inited;
    private long alias = -1;
    private final Set<String> tags = new HashSet<String>();

    public static synchronized UMMpushManager getInstance() {
        if (instance == null) {
            instance = new UMMpushManager();
        }
        return instance;
    }

    public void initPush() {
        inited = true;
    }

    /**
     * 页面启动时统计推送打开
     */
    public void addActivityPush(Activity activity) {
    }

    public void setAlias(long ucid) {
        alias = ucid;
    }

    public void removePushAgentByUCID() {
        alias = -1;
    }

    public void setPushTag(Set<String> tagSet) {
        tags.addAll(tagSet);
    }

    public void removePushTag() {
        tags.clear();
    }
}
