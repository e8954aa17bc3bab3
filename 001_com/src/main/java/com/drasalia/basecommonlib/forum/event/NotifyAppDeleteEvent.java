package com.drasalia.basecommonlib.forum.event;

/**
 * 应用被删除
 */
public class NotifyAppDeleteEvent {
    /** 被删除的下载记录（AppInfo） */
    public Object object;

    public NotifyAppDeleteEvent() {
    }

    public NotifyAppDeleteEvent(Object object) {
        this.object = object;
    }
}
