package com.drasalia.basecommonlib.event;

/**
 * 签到成功
 */
public class SignInEvent {
}
