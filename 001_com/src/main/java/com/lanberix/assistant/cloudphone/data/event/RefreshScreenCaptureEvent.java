package com.lanberix.assistant.cloudphone.data.event;

/**
 * 刷新当前云手机截图
 */
public class RefreshScreenCaptureEvent {
}
