package com.lanberix.assistant.cloudphone.data.event;

/**
 * 个推 clientId 已取到, 需要上传
 */
public class GeTuiClientIdEvent {
}
