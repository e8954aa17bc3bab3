package com.lanberix.assistant.bean;

/**
 * 返利申请的未读消息
 */
public class NoticeRebateBean {
    private int unreadNum;
    private String content;

    public int getUnreadNum() {
        return unreadNum;
    }

    public String getContent() {
        return content;
    }
}
