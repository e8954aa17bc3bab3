package com.drasalia.basecommonlib.entity;

/**
 * 登录完成
 */
public class LoginComplete {
}
