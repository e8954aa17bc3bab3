package com.drasalia.basecommonlib.entity;

/**
 * 登录完成
 */
public class LoginComplete {
    /** 是否已登录成功 */
    private final boolean complete;

    public LoginComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean getComplete() {
        return complete;
    }
}
