package com.lanberix.assistant.cloudphone.data.event;

/**
 * 消息已读状态变化; readAll: "全部已读" rather than one message, systemMessage: 系统消息页
 */
public class MessageReadStatusEvent {
    private final boolean readAll;
    private final boolean systemMessage;

    public MessageReadStatusEvent(boolean readAll, boolean systemMessage) {
        this.readAll = readAll;
        this.systemMessage = systemMessage;
    }

    public boolean isReadAll() {
        return readAll;
    }

    public boolean isSystemMessage() {
        return systemMessage;
    }
}
