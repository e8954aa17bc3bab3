package com.torvenix.downframework.android.interfaces;

/**
 * 有应用开始下载
 */
public class NotifyAppStartDownEvent {
}
