package com.zalrezo.gundam.tools.push.manager;

import java.util.HashSet;
import java.util.Set;

/**
 * 极光推送通道: 别名和标签。本安装包不带推送 SDK, 这里只记下设置的别名和标签
 */
public class JPushHelper {

    private static boolean inited;
    private static String alias;
    private static final Set<String> tags = new HashSet<String>();

    public static void init() {
        inited = true;
    }

    public static void setAlias(long ucid) {
        alias = String.valueOf(ucid);
    }

    public static void removeAlias() {
        alias = null;
    }

    public static void setPushTag(Set<String> tagSet) {
        tags.addAll(tagSet);
    }

    public static void removePushTag() {
        tags.clear();
    }
}
