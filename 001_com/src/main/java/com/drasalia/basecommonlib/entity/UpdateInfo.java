package com.drasalia.basecommonlib.entity;

/**
 * 通知刷新用户信息（如支付结束后）
 */
public class UpdateInfo {
    private final boolean update;

    public UpdateInfo(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
