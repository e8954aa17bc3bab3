package com.drasalia.basecommonlib.event;

/**
 * 退出登录
 */
public class ExitAppEvent {
}
