package com.zalrezo.gundam.manager.ydl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 已发出、尚待设备回复的指令编号(指令的 time)
 */
public class YDLCommandManager {

    private static final YDLCommandManager instance = new YDLCommandManager();
    private final Set<Long> keys = Collections.synchronizedSet(new HashSet<Long>());

    public static YDLCommandManager getInstance() {
        return instance;
    }

    public void putKey(long time) {
        keys.add(time);
    }

    /**
     * 该编号的指令是否已发出且尚未收到回复
     */
    public boolean getValue(long time) {
        return keys.contains(time);
    }

    public void removeKey(long time) {
        keys.remove(time);
    }
}
