package com.lanberix.assistant.cloudphone.data.event;

/**
 * 对一台云手机的操作 (重启/恢复出厂) 已成功
 */
public class CloudPhoneOperaEvent {
    private final long cloudPhoneId;

    public CloudPhoneOperaEvent(long cloudPhoneId) {
        this.cloudPhoneId = cloudPhoneId;
    }

    public long getCloudPhoneId() {
        return cloudPhoneId;
    }
}
