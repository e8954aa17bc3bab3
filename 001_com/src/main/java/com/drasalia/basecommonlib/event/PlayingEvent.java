package com.drasalia.basecommonlib.event;

/**
 * 开始玩某个应用
 */
public class PlayingEvent {
    private final long appId;

    public PlayingEvent(long appId) {
        this.appId = appId;
    }

    public long getAppId() {
        return appId;
    }
}
