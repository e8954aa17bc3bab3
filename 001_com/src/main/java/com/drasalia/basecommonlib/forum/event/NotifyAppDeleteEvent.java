package com.drasalia.basecommonlib.forum.event;

/**
 * 应用被删除
 */
public class NotifyAppDeleteEvent {
}
