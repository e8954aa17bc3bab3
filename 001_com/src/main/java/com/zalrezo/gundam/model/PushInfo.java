package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 推送消息
 */
public class PushInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String type;
    public String data;
    public String pushTitle;
    public String pushContent;
    public String title;
    public String url;
    public String messageId;
    /** 秒 */
    public String messageTime;
    /** "1" 显示红点 */
    public String ShowRedPoint;
}
