package com.lanberix.assistant.cloudphone.data.event;

/**
 * 用户退出登录 (或登录已过期)
 */
public class UserLogoutEvent {
}
